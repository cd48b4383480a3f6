/*
 * Shows medicines under section headers in one RecyclerView. getItemViewType reads isHeader() on
 * each MedicineListItem, and that type picks both the layout inflated and how a row is bound:
 * headers show only a title, while medicine rows show the name, open the edit screen when tapped
 * and offer Edit and Delete from a popup. The constructor's context must implement
 * MedicineOperationListener, which is called after each confirmed delete.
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
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.model.MedicineHeader;
import com.belnofen.android.model.MedicineListItem;
import com.belnofen.android.view.MyMedicine.MyMedicinesActivity;

import java.util.ArrayList;
import java.util.List;

public class MedicineAdapter extends RecyclerView.Adapter<MedicineAdapter.ViewHolder> {

    /**
     * Type codes returned by getItemViewType; RecyclerView reuses a holder only for rows of the
     * same code, so a header holder never carries a medicine row's click listeners.
     */
    private static final int VIEW_HEADER = 1;
    private static final int VIEW_NOT_HEADER = 0;

    private Context mContext;
    private List<MedicineListItem> mDataSet;
    private MedicineOperationListener mListener;

    public MedicineAdapter(Context context) {
        mContext = context;
        mDataSet = new ArrayList<>();

        if (!(mContext instanceof MedicineOperationListener)) {
            throw new RuntimeException("Activity must implement MedicineOperationListener interface");
        }
        mListener = (MedicineOperationListener) mContext;
    }

    public void addAll(List<MedicineListItem> dataSet) {
        // Stores the caller's list itself and rebinds every row.
        mDataSet = dataSet;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;

        // Example: a list of header, medicine, medicine gives types 1, 0, 0, so one row uses the
        // header layout and two the medicine layout, both through the same ViewHolder class.
        if (viewType == VIEW_HEADER) {
            layoutId = R.layout.single_medicine_header;
        } else {
            layoutId = R.layout.single_medicine;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (getItemViewType(position) == VIEW_HEADER) {
            // The cast relies on isHeader() being true only for MedicineHeader items; any other
            // class reporting true throws ClassCastException here. Header rows get no listeners.
            MedicineHeader medicineHeader = (MedicineHeader) mDataSet.get(position);
            holder.textViewTitle.setText(medicineHeader.getHeaderTitle());
        } else {
            // The same reliance on the other side: an item reporting false must be a Medicine.
            final Medicine medicine = (Medicine) mDataSet.get(position);

            holder.textViewTitle.setText(medicine.getName());

            holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(mContext, holder.imageViewOptions);
                    popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.menuEdit) {
                                // The Edit item and a tap on the row below start the same screen
                                // with the same request code and medicine id.
                                Page.startForResult(mContext, ".MyMedicine.EditMedicineActivity",
                                        MyMedicinesActivity.REQ_CODE_EDIT_MEDICINE, medicine.getId());
                            } else if (item.getItemId() == R.id.menuDelete) {
                                deleteMedicine(medicine);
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
                    Page.startForResult(mContext, ".MyMedicine.EditMedicineActivity",
                            MyMedicinesActivity.REQ_CODE_EDIT_MEDICINE, medicine.getId());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataSet.get(position).isHeader() ? VIEW_HEADER : VIEW_NOT_HEADER;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * After confirmation this runs the static Medicine.deleteMedicine with the context, shows a
     * toast and notifies the listener; mDataSet is left as is, so the row stays until a new list
     * is supplied.
     */
    private void deleteMedicine(final Medicine medicine) {
        new AlertDialog.Builder(mContext)
                .setTitle("Delete medicine details")
                .setMessage("Are you sure you want to delete this medicine? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Medicine.deleteMedicine(mContext, medicine);
                        Toast.makeText(mContext, "Medicine successfully deleted", Toast.LENGTH_SHORT).show();
                        mListener.onMedicineDeleted();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageViewOptions;
        TextView textViewTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageViewOptions = (ImageView) itemView.findViewById(R.id.imageViewOptions);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
        }
    }

    public interface MedicineOperationListener {
        void onMedicineDeleted();
    }
}
