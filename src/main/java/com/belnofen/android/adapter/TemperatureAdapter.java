/*
 * Lists temperature entries in a RecyclerView, each row showing a Fahrenheit reading and its entry
 * date and time. The hosting Context must implement TemperatureOperationListener, and this is
 * checked when the adapter is built. Each row's options icon opens a popup that edits the entry
 * through an activity started for a result, or deletes it after a confirmation dialog. A delete
 * only notifies the listener, so the host has to fetch fresh data and pass it to addAll.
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
import com.belnofen.android.model.Temperature;
import com.belnofen.android.view.Temperature.ViewAllTemperatureActivity;

import java.util.ArrayList;
import java.util.List;

public class TemperatureAdapter extends RecyclerView.Adapter<TemperatureAdapter.ViewHolder> {
    private List<Temperature> mDataSet;
    private Context mContext;
    private TemperatureOperationListener mListener;

    /**
     * Throws at construction if the Context lacks the listener, so a missing callback shows up
     * immediately rather than at the first delete.
     */
    public TemperatureAdapter(Context context) {
        this.mContext = context;
        mDataSet = new ArrayList<>();
        if (mContext instanceof TemperatureOperationListener) {
            mListener = (TemperatureOperationListener) mContext;
        } else {
            throw new RuntimeException("Activity must implement TemperatureOperationListener interface");
        }

    }

    /**
     * Swaps in the given list in place of the current one and redraws every row; a null list would
     * make getItemCount throw.
     */
    public void addAll(List<Temperature> temperatures) {
        mDataSet = temperatures;
        notifyDataSetChanged();
    }

    @Override
    public TemperatureAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_temperature, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Temperature temperature = mDataSet.get(position);

        holder.textViewValue.setText(String.valueOf(temperature.getTempInFahrenheit()) + " \u00B0" + "F");
        holder.textViewDate.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(temperature.getEntryDateTime()));

        // Only the options icon gets a listener, so tapping elsewhere on the row does nothing. The
        // listener captures this row's entry and is replaced on each rebind.
        holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContext, holder.imageViewOptions);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menuEdit) {
                            // ViewAllTemperatureActivity.REQ_CODE_EDIT_TEMPERATURE tags the
                            // result, and the entry id is passed along with it.
                            Page.startForResult(mContext, ".Temperature.EditTemperatureActivity", ViewAllTemperatureActivity.REQ_CODE_EDIT_TEMPERATURE, temperature.getId());
                        } else  if (item.getItemId() == R.id.menuDelete) {
                            deleteTemperature(temperature);
                        }
                        // The click counts as consumed whichever item was chosen.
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
     * The entry is deleted only when the user presses Delete; Cancel carries no listener and
     * simply closes the dialog.
     */
    private void deleteTemperature(final Temperature temperature) {
        new AlertDialog.Builder(mContext)
                .setTitle("Delete temperature entry")
                .setMessage("Are you sure you want to delete this temperature entry? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        temperature.delete();
                        Toast.makeText(mContext, "temperature entry successfully deleted", Toast.LENGTH_SHORT).show();
                        // The removed entry is still in mDataSet here; the host must reload to
                        // drop the row.
                        mListener.onTemperatureDeleted();
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    public interface TemperatureOperationListener {
        void onTemperatureDeleted();
    }

    /**
     * Holds the row's child views, which are looked up once when the row is inflated.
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
