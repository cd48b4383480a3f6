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
import com.belnofen.android.helper.AlarmManagerHelper;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Appointment;
import com.belnofen.android.model.AppointmentHeader;
import com.belnofen.android.model.AppointmentListItem;
import com.belnofen.android.view.Appointments.MyAppointmentsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for displaying appointments.
 */
public class AppointmentsAdapter extends RecyclerView.Adapter<AppointmentsAdapter.ViewHolder> {

    /**
     * Holds the list passed to addAll itself, not a copy. Headers and appointments are mixed in
     * this one list in display order.
     */
    private List<AppointmentListItem> mDataSet;
    private Context mContext;
    /**
     * getItemViewType returns only these two values. Any value other than VIEW_HEADER inflates the
     * appointment row layout.
     */
    private static final int VIEW_NOT_HEADER = 0;
    private static final int VIEW_HEADER = 1;
    private AppointmentOperationListener mListener;

    /**
     * Construction fails with a RuntimeException unless the context implements
     * AppointmentOperationListener. The same context is used for popup menus, dialogs, toasts and
     * starting the edit screen.
     */
    public AppointmentsAdapter(Context context) {
        mContext = context;
        mDataSet = new ArrayList<>();

        /* Check if the Context implements AppointmentOperationListener */
        if (!(mContext instanceof AppointmentOperationListener)) {
            throw new RuntimeException("Activity must implement DoctorOperationListener interface");
        } else {
            mListener = (AppointmentOperationListener) mContext;
        }
    }

    public interface AppointmentOperationListener {
        void onAppointmentDeleted();
    }

    /**
     * Set the data set to display and call notifyDataSetChanged().
     *
     * @param data the data set
     */
    public void addAll(List<AppointmentListItem> data) {
        // The caller's list becomes the data set without copying. Later changes the caller makes
        // to it are only shown after another notify, and a null list makes getItemCount throw.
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
    public AppointmentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_appointment_header, parent, false);
                break;

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_appointment, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final AppointmentsAdapter.ViewHolder holder, int position) {
        // isHeader() must match the concrete class. An item reporting true must be an
        // AppointmentHeader and one reporting false an Appointment, or the casts below throw
        // ClassCastException.
        if (getItemViewType(position) == VIEW_HEADER) {
            final AppointmentHeader header = (AppointmentHeader) mDataSet.get(position);
            // Header rows set only the title and get no click listeners.
            holder.textViewTitle.setText(header.getHeaderTitle());
        } else {
            final Appointment appointment = (Appointment) mDataSet.get(position);
            // With a doctor the text has three lines: name, date/time and location. Without a
            // doctor it has two lines.
            String details = "";

            // Add doctor's name to details
            if (appointment.getDoctor() != null) {
                details += appointment.getDoctor().getName();
                details += "\n";
            }

            // Add appointment's date/time to details
            details += DateFormatter.getFormattedDateTimeWithWeekDayWithAt(appointment.getScheduleDateTime());
            details += "\n";

            // Add appointment's location to details
            details += appointment.getLocation();

            // Initialize the views
            holder.textViewTitle.setText(appointment.getTitle());
            holder.textViewDetails.setText(details);

            // Set the listener to handle click on the options icon
            holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup, anchored to the options icon, is built on every click.
                    PopupMenu popupMenu = new PopupMenu(mContext, holder.imageViewOptions);
                    popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());

                    // handle click on popup menu items
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.menuEdit) {
                                Page.startForResult(mContext, ".Appointments.EditAppointmentActivity", MyAppointmentsActivity.REQ_CODE_EDIT_APPOINTMENT, appointment.getId());
                            } else if (item.getItemId() == R.id.menuDelete) {
                                deleteAppointment(appointment);
                            }
                            // Returns true for every menu item, marking the click handled even for
                            // ids other than edit and delete.
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });

            // Set the listener to handle click on a list item
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Returns the type of the View at the specified position for the purposes of view recycling.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at position.
     */
    @Override
    public int getItemViewType(int position) {
        return mDataSet.get(position).isHeader() ? VIEW_HEADER : VIEW_NOT_HEADER;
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
        TextView textViewTitle;
        TextView textViewDetails;
        ImageView imageViewOptions;

        public ViewHolder(View v) {
            super(v);
            view = v;
            // Both the header and the appointment layouts go through this constructor. For header
            // rows only textViewTitle is used afterwards.
            imageViewOptions = (ImageView) view.findViewById(R.id.imageViewOptions);
            textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
            textViewDetails = (TextView) view.findViewById(R.id.textViewDetails);
        }
    }

    /**
     * Delete the given appointment.
     *
     * @param appointment the appointment to delete
     */
    private void deleteAppointment(final Appointment appointment) {
        // Nothing is deleted until the user confirms. Cancel only closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle("Delete appointment details").setMessage("Are you sure you want to delete this appointment? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // if the appointment has reminder date/time set, remove the associated alarm
                        if (appointment.getReminderDateTime() != null) {
                            // The alarm is removed before the appointment itself is deleted, and
                            // only when a reminder date/time is set.
                            AlarmManagerHelper.removeAlarmOfAppointment(mContext, appointment);
                        }

                        // delete the appointment
                        appointment.delete();
                        Toast.makeText(mContext, "Appointment successfully deleted", Toast.LENGTH_SHORT).show();
                        // The row is not removed from mDataSet here. It stays on screen until the
                        // listener passes fresh data to addAll.
                        mListener.onAppointmentDeleted();
                    }
                }).setNegativeButton("Cancel", null).show();
    }
}
