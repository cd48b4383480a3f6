/*
 * Lists weight entries in a RecyclerView, each row showing a value in kilograms and its entry date
 * and time. The hosting Context must implement WeightOperationListener. A row's options icon opens
 * a popup that either opens an edit activity for a result or deletes the entry after confirmation.
 * After a delete only the listener is told, so the list changes only when the host calls addAll
 * with new data.
 */
package com.belnofen.android.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Weight;
import com.belnofen.android.view.Weight.ViewAllWeightActivity;

import java.util.ArrayList;
import java.util.List;

public class WeightAdapter extends RecyclerView.Adapter<WeightAdapter.ViewHolder> {
    private List<Weight> mDataSet;
    private Context mContext;
    private WeightOperationListener mListener;

    /**
     * A Context without WeightOperationListener makes the constructor throw, so misuse fails at
     * creation time.
     */
    public WeightAdapter(Context context) {
        this.mContext = context;
        mDataSet = new ArrayList<>();
        if (mContext instanceof WeightOperationListener) {
            mListener = (WeightOperationListener) mContext;
        } else {
            throw new RuntimeException("Activity must implement WeightOperationListener interface");
        }
    }

    /**
     * Replaces, not appends, the data set and redraws every row; passing null would break
     * getItemCount.
     */
    public void addAll(List<Weight> weights) {
        mDataSet = weights;
        notifyDataSetChanged();
    }

    @Override
    public WeightAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_weight, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Weight weight = mDataSet.get(position);

        // A weight of 72.5 reads "72.5 Kg"; String.valueOf applies no rounding.
        holder.textViewValue.setText(String.valueOf(weight.getWeightInKg()) + " Kg");
        holder.textViewDate.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(weight.getEntryDateTime()));

        // Rebinding a recycled holder installs a fresh listener bound to the current weight, so
        // the popup always targets the shown entry.
        holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContext, holder.imageViewOptions);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menuEdit) {
                            // The request code from ViewAllWeightActivity marks this edit's
                            // result, and the weight's id is passed with it.
                            Page.startForResult(mContext, ".Weight.EditWeightActivity", ViewAllWeightActivity.REQ_CODE_EDIT_WEIGHT, weight.getId());
                        } else  if (item.getItemId() == R.id.menuDelete) {
                            deleteWeight(weight);
                        }
                        // Returns true for every menu item, so the click is always treated as
                        // handled.
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * A confirmation dialog guards the delete; pressing Cancel only dismisses it.
     */
    private void deleteWeight(final Weight weight) {
        new AlertDialog.Builder(mContext)
                .setTitle("Delete weight entry")
                .setMessage("Are you sure you want to delete this weight entry? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        weight.delete();
                        Toast.makeText(mContext, "Weight entry successfully deleted", Toast.LENGTH_SHORT).show();
                        // The weight remains in mDataSet after deletion until the host reloads in
                        // response to this call.
                        mListener.onWeightDeleted();
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    public interface WeightOperationListener {
        void onWeightDeleted();
    }

    /**
     * Looks up the options icon and both text views once when the row is inflated, so each bind
     * avoids repeating findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageViewOptions;
        TextView textViewValue;
        TextView textViewDate;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageViewOptions = (ImageView) itemView.findViewById(R.id.imageViewOptions);
            textViewValue = (TextView) itemView.findViewById(R.id.textViewValue);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
        }
    }
}
