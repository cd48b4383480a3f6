/*
 * Shows doctors as RecyclerView rows, each with an avatar, a name and a specialty. The hosting
 * Context must implement SelectDoctorOperationListener. Tapping a row reports the doctor's id
 * through that listener. The row's options icon opens a popup that either starts an edit activity
 * for a result or deletes the doctor after a confirmation dialog. After a delete the adapter only
 * tells the listener and leaves the row in place, so the host must reload and hand fresh data to
 * addAll.
 */
package com.belnofen.android.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import com.belnofen.android.view.Appointments.SelectDoctorActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectDoctorAdapter extends RecyclerView.Adapter<SelectDoctorAdapter.ViewHolder> {
    private List<Doctor> mDataSet;
    private Context mContext;
    /**
     * The hosting Context cast to the callback interface; it is set once in the constructor and
     * used by both row taps and confirmed deletes.
     */
    private SelectDoctorOperationListener mListener;

    public SelectDoctorAdapter(Context context) {
        this.mContext = context;
        mDataSet = new ArrayList<>();
        // Checking here makes a host without the interface fail as soon as the adapter is built,
        // rather than at the first tap or delete.
        if (mContext instanceof SelectDoctorOperationListener) {
            mListener = (SelectDoctorOperationListener) mContext;
        } else {
            throw new RuntimeException("Activity must implement SelectDoctorOperationListener interface");
        }
    }

    /**
     * Replaces the whole data set with the given list instead of appending, then redraws every
     * row; the list must not be null, since getItemCount calls size on it.
     */
    public void addAll(List<Doctor> doctors) {
        mDataSet = doctors;
        notifyDataSetChanged();
    }

    @Override
    public SelectDoctorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so single_doctor's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_doctor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Doctor doctor = mDataSet.get(position);
        int imageResource;
        // An avatar value of 2 selects the female drawable; every other value, 0 included, falls
        // back to the male one.
        if (doctor.getAvatar() == 2) {
            imageResource = R.drawable.doctor_avatar_female;
        } else {
            imageResource = R.drawable.doctor_avatar_male;
        }
        holder.imageViewAvatar.setImageDrawable(ContextCompat.getDrawable(mContext, imageResource));
        holder.textViewName.setText(doctor.getName());
        holder.textViewSpecialty.setText(doctor.getSpecialty());

        // Listeners are replaced on every bind and capture this position's doctor, so a recycled
        // holder always acts on the item it currently shows.
        holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContext, holder.imageViewOptions);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menuEdit) {
                            // The doctor's id and SelectDoctorActivity.REQ_CODE_EDIT_DOCTOR go
                            // along, so the edit's result can be told apart when it returns.
                            Page.startForResult(mContext, ".Doctors.EditDoctorActivity", SelectDoctorActivity.REQ_CODE_EDIT_DOCTOR, doctor.getId());
                        } else  if (item.getItemId() == R.id.menuDelete) {
                            deleteDoctor(doctor);
                        }
                        // Returning true marks the click as handled for any item, including one
                        // matching neither id.
                        return true;
                    }
                });
                popup.show();
            }
        });

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onDoctorSelected(doctor.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Only the Delete button removes the doctor; Cancel has a null listener and just closes the
     * dialog.
     */
    private void deleteDoctor(final Doctor doctor) {
        new AlertDialog.Builder(mContext)
                .setTitle("Delete doctor details")
                .setMessage("Are you sure you want to delete this doctor's info? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        doctor.delete();
                        Toast.makeText(mContext, "Doctor successfully deleted", Toast.LENGTH_SHORT).show();
                        // mDataSet still holds the deleted doctor at this point; this callback is
                        // the host's cue to reload.
                        mListener.onDoctorDeleted();
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    public interface SelectDoctorOperationListener {
        void onDoctorSelected(long doctorId);
        void onDoctorDeleted();
    }

    /**
     * Finds the row's child views once per inflated row, so each bind only sets content and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        CircleImageView imageViewAvatar;
        ImageView imageViewOptions;
        TextView textViewName;
        TextView textViewSpecialty;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageViewAvatar = (CircleImageView) itemView.findViewById(R.id.imageViewAvatar);
            imageViewOptions = (ImageView) itemView.findViewById(R.id.imageViewOptions);
            textViewName = (TextView) itemView.findViewById(R.id.textViewName);
            textViewSpecialty = (TextView) itemView.findViewById(R.id.textViewSpecialty);
        }
    }
}
