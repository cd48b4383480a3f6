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
import com.belnofen.android.model.BloodPressure;
import com.belnofen.android.view.BloodPressure.ViewAllBloodPressureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for displaying blood pressure entries.
 */
public class BloodPressureAdapter extends RecyclerView.Adapter<BloodPressureAdapter.ViewHolder> {

    /**
     * The list passed to addAll is held as-is, giving one row per entry in list order.
     */
    private List<BloodPressure> mDataSet;
    private Context mContext;
    private BloodPressureOperationListener mListener;

    /**
     * Fails with a RuntimeException unless the context implements BloodPressureOperationListener.
     * The same context is used for popups, dialogs, toasts and the edit screen.
     */
    public BloodPressureAdapter(Context context) {
        mContext = context;
        mDataSet = new ArrayList<>();

        // check if the context implements BloodPressureOperationListener interface
        if (!(mContext instanceof BloodPressureOperationListener)) {
            throw new RuntimeException("Activity must implement BloodPressureOperationListener interface");
        } else {
            mListener = (BloodPressureOperationListener) mContext;
        }
    }

    public interface BloodPressureOperationListener {
        void onBloodPressureDeleted();
    }

    /**
     * Set the data set to display and call notifyDataSetChanged().
     *
     * @param data the data set
     */
    public void addAll(List<BloodPressure> data) {
        // The caller's list replaces the data set without copying. A null list makes getItemCount
        // throw.
        mDataSet = data;
        notifyDataSetChanged();
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public BloodPressureAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // There is only one row layout, so viewType is ignored.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_blood_pressure, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final BloodPressureAdapter.ViewHolder holder, int position) {
        final BloodPressure bloodPressure = mDataSet.get(position);

        // set systolic and diastolic values
        holder.textViewValue.setText(String.valueOf(bloodPressure.getSystolic()) + " / " + String.valueOf(bloodPressure.getDiastolic()) + " mmHg");

        // set the entry date/time
        holder.textViewDate.setText(DateFormatter.getFormattedDateTimeWithoutWeekDayWithTwoDigitsDate(bloodPressure.getEntryDateTime()));

        // set the listener to handle click on the options icon
        holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup, anchored to the options icon, is built on each click.
                PopupMenu popupMenu = new PopupMenu(mContext, holder.imageViewOptions);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());

                // handle click on popup menu items
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menuEdit) {
                            Page.startForResult(mContext, ".BloodPressure.EditBloodPressureActivity", ViewAllBloodPressureActivity.REQ_CODE_EDIT_BLOOD_PRESSURE, bloodPressure.getId());
                        } else if (item.getItemId() == R.id.menuDelete) {
                            deleteBloodPressure(bloodPressure);
                        }
                        // Every menu click is reported as handled, including ids other than edit
                        // and delete.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in the data set held by the adapter.
     */
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Provides a reference to the views for each data item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row view itself gets no click listener. Only the options icon reacts to taps.
         */
        View view;
        TextView textViewValue, textViewDate;
        ImageView imageViewOptions;

        public ViewHolder(View v) {
            super(v);
            view = v;
            imageViewOptions = (ImageView) view.findViewById(R.id.imageViewOptions);
            textViewValue = (TextView) view.findViewById(R.id.textViewValue);
            textViewDate = (TextView) view.findViewById(R.id.textViewDate);
        }
    }

    /**
     * Display a dialog to confirm if the blood pressure entry should be deleted. If the user confirms, delete it
     * and notify the context of the deletion.
     *
     * @param bloodPressure blood pressure entry to be deleted
     */
    private void deleteBloodPressure(final BloodPressure bloodPressure) {
        // Deletion happens only on the positive button. Cancel just closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle("Delete blood pressure entry")
                .setMessage("Are you sure you want to delete this blood pressure entry? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // delete the blood pressure entry
                        bloodPressure.delete();
                        Toast.makeText(mContext, "Blood pressure entry successfully deleted", Toast.LENGTH_SHORT).show();
                        // The entry is not removed from mDataSet here. The row remains until the
                        // listener supplies new data through addAll.
                        mListener.onBloodPressureDeleted();
                    }
                }).setNegativeButton("Cancel", null).show();
    }
}
