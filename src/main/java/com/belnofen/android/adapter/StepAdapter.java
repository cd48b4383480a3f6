/*
 * Lists step-count entries in a RecyclerView, with one row per entry showing the step total and
 * its date. Entries only grow, one at a time, through add. No click handlers are set, so the rows
 * are display-only.
 */
package com.belnofen.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.model.StepCount;

import java.util.ArrayList;
import java.util.List;

public class StepAdapter extends RecyclerView.Adapter<StepAdapter.ViewHolder> {
    private List<StepCount> mDataSet;

    public StepAdapter() {
        mDataSet = new ArrayList<>();
    }

    /**
     * Appends a single entry, but notifyDataSetChanged redraws all rows rather than just the new
     * one.
     */
    public void add(StepCount stepCount) {
        mDataSet.add(stepCount);
        notifyDataSetChanged();
    }

    @Override
    public StepAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_step, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StepCount stepCount = mDataSet.get(position);

        // An entry with 1200 steps reads "Steps taken: 1200"; the date field goes to setText
        // directly, without DateFormatter.
        holder.textViewValue.setText("Steps taken: " + stepCount.steps);
        holder.textViewDate.setText(stepCount.date);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewValue;
        TextView textViewDate;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewValue = (TextView) itemView.findViewById(R.id.textViewValue);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
        }
    }
}
