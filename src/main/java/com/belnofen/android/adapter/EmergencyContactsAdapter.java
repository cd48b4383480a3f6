/*
 * Shows a list of emergency contacts, one row per contact with name, relation, phone, email and a
 * radio button marking the primary contact. The context given to the constructor doubles as the
 * deletion listener, and addAll replaces the whole list. Each row's options icon opens a popup:
 * Edit passes the contact's id to Page.startForResult, and Delete asks for confirmation before
 * deleting. Tapping a row's radio button makes that contact the only primary one, saves every
 * contact and rebinds all rows.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.android.R;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.EmergencyContact;
import com.belnofen.android.view.EmergencyContacts.EmergencyContactsActivity;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContactsAdapter extends RecyclerView.Adapter<EmergencyContactsAdapter.ViewHolder> {

    private Context mContext;
    private List<EmergencyContact> mDataSet;
    private EmergencyContactOperationListener mListener;

    public EmergencyContactsAdapter(Context context) {
        mContext = context;
        mDataSet = new ArrayList<>();

        // The cast below relies on this check, so a context without the interface fails when the
        // adapter is built rather than when a delete is confirmed.
        if (!(mContext instanceof EmergencyContactOperationListener)) {
            throw new RuntimeException("Activity must implement EmergencyContactOperationListener interface");
        }
        mListener = (EmergencyContactOperationListener) mContext;
    }

    public void addAll(List<EmergencyContact> dataSet) {
        // Keeps the caller's list itself, not a copy, so the primary-contact loop below changes
        // flags on the caller's objects.
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public EmergencyContactsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_emergency_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Listeners are attached on every bind rather than in the ViewHolder, so a recycled holder
        // always acts on the contact now at its position; the final local is what the listeners
        // capture.
        final EmergencyContact contact = mDataSet.get(position);

        holder.textViewName.setText(contact.getName());
        holder.textViewRelation.setText(contact.getRelation());
        holder.textViewPhone.setText(contact.getPhone());
        holder.textViewEmail.setText(contact.getEmail());
        // The checked state comes only from the model, so a tap lasts only through the save and
        // rebind in makeOtherViewsUnchecked.
        holder.radioButtonPrimary.setChecked(contact.isPrimaryContact());

        holder.imageViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContext, holder.imageViewOptions);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menuEdit) {
                            Page.startForResult(mContext, ".EmergencyContacts.EditEmergencyContactsActivity",
                                    EmergencyContactsActivity.REQ_CODE_EDIT_EMERGENCY_CONTACT, contact.getId());
                        } else if (item.getItemId() == R.id.menuDelete) {
                            deleteEmergencyContact(contact);
                        }
                        // Returning true marks the click handled for any item, including ids that
                        // match neither branch.
                        return true;
                    }
                });

                popup.show();
            }
        });

        holder.radioButtonPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeOtherViewsUnchecked(contact.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Cancel has no listener and only closes the dialog. On Delete the model's delete() runs, a
     * toast shows and the listener is told; mDataSet is not changed here, so the row stays until a
     * new list is given to addAll.
     */
    private void deleteEmergencyContact(final EmergencyContact emergencyContact) {
        new AlertDialog.Builder(mContext)
                .setTitle("Delete emergency contact details")
                .setMessage("Are you sure you want to delete this contact's info? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        emergencyContact.delete();
                        Toast.makeText(mContext, "Emergency contact successfully deleted", Toast.LENGTH_SHORT).show();
                        mListener.onEmergencyContactDeleted();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Sets the primary flag on each contact whose id equals checkedContactId and clears it on all
     * others, saving each one. Example: ids 3, 7, 9 with 7 tapped give false, true, false, three
     * saves, then a full rebind so the other radio buttons show unchecked.
     */
    private void makeOtherViewsUnchecked(long checkedContactId) {
        for (EmergencyContact contact : mDataSet) {
            contact.setPrimaryContact(contact.getId() == checkedContactId);
            contact.save();
        }

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageViewOptions;
        TextView textViewName;
        TextView textViewRelation;
        TextView textViewPhone;
        TextView textViewEmail;
        RadioButton radioButtonPrimary;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageViewOptions = (ImageView) itemView.findViewById(R.id.imageViewOptions);
            textViewName = (TextView) itemView.findViewById(R.id.textViewName);
            textViewRelation = (TextView) itemView.findViewById(R.id.textViewRelation);
            textViewPhone = (TextView) itemView.findViewById(R.id.textViewPhone);
            textViewEmail = (TextView) itemView.findViewById(R.id.textViewEmail);
            radioButtonPrimary = (RadioButton) itemView.findViewById(R.id.radioButtonPrimary);
        }
    }

    /**
     * Implemented by the constructor's context; called once after each confirmed delete.
     */
    public interface EmergencyContactOperationListener {
        void onEmergencyContactDeleted();
    }
}
