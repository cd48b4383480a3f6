/*
 * Shows notifications, each with its message, creation date and a cross icon that removes it.
 * addAll copies the given list, so removals change only the adapter's own list. When a removal
 * leaves the list empty, the listener passed to the constructor is told that every notification is
 * gone.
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
import com.belnofen.android.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private Context mContext;
    private List<Notification> mDataSet;
    private NotificationOperationListener mListener;

    public NotificationAdapter(Context context, NotificationOperationListener listener) {
        mContext = context;
        mListener = listener;
        mDataSet = new ArrayList<>();
    }

    public void addAll(List<Notification> dataSet) {
        // A fresh copy on each call, so earlier contents are dropped rather than appended to, and
        // the caller's list is never touched by the removals below.
        mDataSet = new ArrayList<>();
        mDataSet.addAll(dataSet);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Notification notification = mDataSet.get(position);

        holder.textViewMessage.setText(notification.getMessage());
        holder.textViewDate.setText(DateFormatter.getFormattedDateOnly(notification.getCreatedAt()));

        holder.imageViewCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's index now, as earlier removals shift it; none once this row is gone.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) return;

                notification.delete();

                // Removing by index shifts later items down by one; notifyItemRemoved animates
                // only this row and notifyItemRangeChanged asks later rows to rebind. Example:
                // with five rows, a cross on index 2 leaves four, and the row that was at 3 is now
                // at 2.
                mDataSet.remove(index);
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, getItemCount());

                // The size cannot drop below zero, so this fires only when the last row has just
                // been removed.
                if (mDataSet.size() <= 0) {
                    mListener.onAllNotificationCleaned();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageViewCross;
        TextView textViewMessage;
        TextView textViewDate;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageViewCross = (ImageView) itemView.findViewById(R.id.imageViewCross);
            textViewMessage = (TextView) itemView.findViewById(R.id.textViewMessage);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
        }
    }

    public interface NotificationOperationListener {
        void onAllNotificationCleaned();
    }
}
