package com.belnofen.android.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import com.belnofen.android.model.Doctor;
import com.belnofen.android.view.Doctors.DoctorsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for displaying doctors.
 */
public class DoctorsAdapter extends RecyclerView.Adapter<DoctorsAdapter.ViewHolder> {

    /**
     * The list passed to addAll is held as-is, giving one row per doctor in list order.
     */
    private List<Doctor> mDataSet;
    private Context mContext;
    private DoctorOperationListener mListener;

    /**
     * Fails with a RuntimeException unless the context implements DoctorOperationListener. The
     * same context is used for popups, dialogs, toasts and both launched screens.
     */
    public DoctorsAdapter(Context context) {
        mContext = context;
        mDataSet = new ArrayList<>();

        /* Check if the Context implements DoctorOperationListener */
        if (!(mContext instanceof DoctorOperationListener)) {
            throw new RuntimeException("Activity must implement DoctorOperationListener interface");
        } else {
            mListener = (DoctorOperationListener) mContext;
        }
    }

    public interface DoctorOperationListener {
        void onDoctorDeleted();
    }

    /**
     * Set the data set to display and call notifyDataSetChanged().
     *
     * @param data the data set
     */
    public void addAll(List<Doctor> data) {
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
    public DoctorsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_doctor, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the item at the given
     *                 position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final DoctorsAdapter.ViewHolder holder, int position) {
        final Doctor doctor = mDataSet.get(position);

        /* Initialize the views */
        Drawable drawable = ContextCompat.getDrawable(mContext, doctor.getAvatar() == 2 ? R.drawable.doctor_avatar_female : R.drawable.doctor_avatar_male);
        holder.imageViewAvatar.setImageDrawable(drawable);
        holder.textViewName.setText(doctor.getName());
        holder.textViewSpecialty.setText(doctor.getSpecialty());

        /* Set the listener to handle click on the options icon */
        holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup, anchored to the options icon, is built on each click.
                PopupMenu popupMenu = new PopupMenu(mContext, holder.imageViewOptions);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());

                /* Handle click on popup menu items */
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menuEdit) {
                            Page.startForResult(mContext, ".Doctors.EditDoctorActivity", DoctorsActivity.REQ_CODE_EDIT_DOCTOR, doctor.getId());
                        } else if (item.getItemId() == R.id.menuDelete) {
                            deleteDoctor(doctor);
                        }
                        // Every menu click is reported as handled, including ids other than edit
                        // and delete.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        /* Set the listener to handle click on a list item */
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Page.startForResult(mContext, ".Doctors.DoctorDetailsActivity", DoctorsActivity.REQ_CODE_EDIT_DOCTOR, doctor.getId());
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
        View view;
        CircleImageView imageViewAvatar;
        ImageView imageViewOptions;
        TextView textViewName;
        TextView textViewSpecialty;

        public ViewHolder(View v) {
            super(v);
            view = v;
            // The single_doctor layout must provide a CircleImageView under this id, or the cast
            // throws.
            imageViewAvatar = (CircleImageView) view.findViewById(R.id.imageViewAvatar);
            imageViewOptions = (ImageView) view.findViewById(R.id.imageViewOptions);
            textViewName = (TextView) view.findViewById(R.id.textViewName);
            textViewSpecialty = (TextView) view.findViewById(R.id.textViewSpecialty);
        }
    }

    /**
     * Delete the given doctor.
     *
     * @param doctor the doctor to delete
     */
    private void deleteDoctor(final Doctor doctor) {
        // Deletion happens only on the positive button. Cancel just closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle("Delete doctor details").setMessage("Are you sure you want to delete this doctor's info? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // delete the selected doctor
                        doctor.delete();
                        Toast.makeText(mContext, "Doctor successfully deleted", Toast.LENGTH_SHORT).show();
                        // The doctor is not removed from mDataSet here. The row remains until the
                        // listener supplies new data through addAll.
                        mListener.onDoctorDeleted();
                    }
                }).setNegativeButton("Cancel", null).show();
    }
}
