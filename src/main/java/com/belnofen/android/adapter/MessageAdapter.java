/*
 * Shows a conversation with two row layouts chosen by each message's isMyMessage flag, one for the
 * user's own messages and one for all others. Every row shows the body and updatedAt formatted
 * with weekday, date and time; own rows also show the picture PropicHandler loads from storage,
 * when there is one.
 */
package com.belnofen.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.PropicHandler;
import com.belnofen.android.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private static final int VIEW_MY_MESSAGE = 1;
    private static final int VIEW_RENATA_MESSAGE = 2;

    private Context mContext;
    private List<Message> mDataSet;
    /**
     * Made once per adapter from the context and asked for the stored picture on each bind.
     */
    private PropicHandler mPropicHandler;

    public MessageAdapter(Context context) {
        mContext = context;
        mDataSet = new ArrayList<>();
        mPropicHandler = new PropicHandler(mContext);
    }

    public void addAll(List<Message> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;

        if (viewType == VIEW_MY_MESSAGE) {
            layoutId = R.layout.single_message_mine;
        } else {
            layoutId = R.layout.single_message_renata;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        Message message = mDataSet.get(position);

        holder.textViewMessage.setText(message.body);
        holder.textViewTime.setText(DateFormatter.getFormattedDateTimeWithWeekDayWithAt(message.updatedAt));

        // The picture is set only when storage returns a non-null image and the row is an own
        // message; otherwise the image view keeps what it already shows.
        if (mPropicHandler.getImageFromStorage() != null && getItemViewType(position) == VIEW_MY_MESSAGE) {
            holder.imageViewImage.setImageBitmap(mPropicHandler.getImageFromStorage());
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        Message message = mDataSet.get(position);
        // Only two codes exist, 1 for own messages and 2 otherwise, and onCreateViewHolder tests
        // only for 1.
        return message.isMyMessage ? VIEW_MY_MESSAGE : VIEW_RENATA_MESSAGE;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView textViewMessage;
        TextView textViewTime;
        ImageView imageViewImage;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            textViewMessage = (TextView) itemView.findViewById(R.id.textViewMessage);
            textViewTime = (TextView) itemView.findViewById(R.id.textViewTime);
            imageViewImage = (ImageView) itemView.findViewById(R.id.imageViewImage);
        }
    }
}
