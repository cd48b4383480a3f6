/*
 * Shows prescriptions, each row with its title and its creation date and time formatted with the
 * weekday. Tapping a row opens ViewPrescriptionActivity with the prescription's file name, and the
 * options icon opens a popup from popup_menu_prescription whose Delete item asks for confirmation.
 * The constructor's context must implement PrescriptionOperationListener, which is called after
 * each confirmed delete.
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
import com.belnofen.android.model.Prescription;
import com.belnofen.android.view.Doctors.ViewPrescriptionActivity;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionAdapter extends RecyclerView.Adapter<PrescriptionAdapter.ViewHolder> {

    private Context mContext;
    private List<Prescription> mDataSet;
    private PrescriptionOperationListener mListener;

    public PrescriptionAdapter(Context context) {
        mContext = context;
        mDataSet = new ArrayList<>();

        // Checking here makes a missing listener show up when the adapter is built, not when a
        // delete is confirmed.
        if (!(mContext instanceof PrescriptionOperationListener)) {
            throw new RuntimeException("Activity must implement PrescriptionOperationListener interface");
        }
        mListener = (PrescriptionOperationListener) mContext;
    }

    public void addAll(List<Prescription> dataSet) {
        // Keeps the caller's list itself and rebinds every row.
        mDataSet = dataSet;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_prescription, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Captured as final by the click listeners, which are set again on every bind so a
        // recycled holder always acts on the prescription at its current position.
        final Prescription prescription = mDataSet.get(position);

        holder.textViewTitle.setText(prescription.getTitle());
        holder.textViewDetails.setText(DateFormatter.getFormattedDateTimeWithWeekDayWithAt(prescription.getCreatedAt()));

        holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContext, holder.imageViewOptions);
                popup.getMenuInflater().inflate(R.menu.popup_menu_prescription, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the Delete id is acted on; any other item in that menu is consumed
                        // by returning true and does nothing.
                        if (item.getItemId() == R.id.menuDelete) {
                            deletePrescription(prescription);
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the file name is handed on, not the Prescription object.
                ViewPrescriptionActivity.start(mContext, prescription.getFileName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * On confirm the model's delete() runs, a toast shows and the listener is called; Cancel has
     * no listener and only closes the dialog. The row stays in mDataSet until a new list is given
     * to addAll.
     */
    private void deletePrescription(final Prescription prescription) {
        new AlertDialog.Builder(mContext)
                .setTitle("Delete prescription details")
                .setMessage("Are you sure you want to delete this prescription? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prescription.delete();
                        Toast.makeText(mContext, "Prescription successfully deleted", Toast.LENGTH_SHORT).show();
                        mListener.onPrescriptionDeleted();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Holds the inflated row and its three widgets, found once when the holder is made.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageViewOptions;
        TextView textViewTitle;
        TextView textViewDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageViewOptions = (ImageView) itemView.findViewById(R.id.imageViewOptions);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            textViewDetails = (TextView) itemView.findViewById(R.id.textViewDetails);
        }
    }

    public interface PrescriptionOperationListener {
        void onPrescriptionDeleted();
    }
}
