/*
 * Lists message threads in a RecyclerView, each row showing the subject, message text, last update
 * time and an unread-count badge. Tapping a row starts ViewThreadActivity for a result and passes
 * the thread's id and subject as extras. No listener interface is required, but the Context must
 * be an Activity, because the tap handler casts it in order to start the activity.
 */
package com.belnofen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.model.MessageThread;
import com.belnofen.android.view.AskRenata.AskRenataActivity;
import com.belnofen.android.view.AskRenata.ViewThreadActivity;

import java.util.ArrayList;
import java.util.List;

public class ThreadAdapter extends RecyclerView.Adapter<ThreadAdapter.ViewHolder> {
    private List<MessageThread> mDataSet;
    private Context mContext;

    public ThreadAdapter(Context context) {
        this.mContext = context;
        mDataSet = new ArrayList<>();
    }

    /**
     * Replaces the list rather than appending and redraws all rows; the list must not be null.
     */
    public void addAll(List<MessageThread> threads) {
        mDataSet = threads;
        notifyDataSetChanged();
    }

    @Override
    public ThreadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_thread, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MessageThread thread = mDataSet.get(position);
        holder.textViewSubject.setText(thread.subject);
        holder.textViewMessage.setText(thread.message);
        holder.textViewTime.setText(DateFormatter.getFormattedDateTimeWithWeekDayWithAt(thread.lastUpdatedAt));

        // A count of 3 shows " 3 " with padding spaces; a zero or negative count clears the text
        // and uses GONE, so the badge takes no layout space.
        if (thread.unreadMessageCount > 0) {
            holder.unreadMessageCountTextView.setText(" " + thread.unreadMessageCount + " ");
            holder.unreadMessageCountTextView.setVisibility(View.VISIBLE);
        } else {
            // Both branches set text and visibility, because a recycled holder may still show the
            // previous thread's badge.
            holder.unreadMessageCountTextView.setText("");
            holder.unreadMessageCountTextView.setVisibility(View.GONE);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "thread_id" and "thread_title" are the extra names for the id and subject; the
                // result returns under AskRenataActivity.REQ_CODE_VIEW_THREAD_MESSAGES.
                Intent intent = new Intent(mContext, ViewThreadActivity.class);
                intent.putExtra("thread_id", thread.id);
                intent.putExtra("thread_title", thread.subject);
                ((Activity) mContext).startActivityForResult(intent, AskRenataActivity.REQ_CODE_VIEW_THREAD_MESSAGES);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Caches the four text views and the row view once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView textViewSubject;
        TextView unreadMessageCountTextView;
        TextView textViewMessage;
        TextView textViewTime;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            textViewSubject = (TextView) itemView.findViewById(R.id.textViewSubject);
            unreadMessageCountTextView = (TextView) itemView.findViewById(R.id.unreadMessageCountTextView);
            textViewMessage = (TextView) itemView.findViewById(R.id.textViewMessage);
            textViewTime = (TextView) itemView.findViewById(R.id.textViewTime);
        }
    }
}
