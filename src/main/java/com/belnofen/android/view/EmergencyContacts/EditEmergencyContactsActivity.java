/*
 * Edits or deletes one stored EmergencyContact, chosen by a long id from the launching intent.
 * setupUI loads the contact and copies its fields into four text inputs. Tick and done both check
 * the inputs and write them back with update, while delete asks for confirmation first. The
 * activity finishes with RESULT_OK after an update, RESULT_FIRST_USER after a delete, or
 * RESULT_CANCELED when no contact matches the id. The contact field, set once during setup, is the
 * shared state that save and delete both act on.
 */
package com.belnofen.android.view.EmergencyContacts;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.model.EmergencyContact;
import com.belnofen.android.view.BaseActivity;

public class EditEmergencyContactsActivity extends BaseActivity {

    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextRelation)
    EditText editTextRelation;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    /**
     * Loaded in getEmergencyContactData and null when the id matched nothing.
     */
    private EmergencyContact contact;

    @Override
    public void setupUI() {
        super.setupUI();
        getEmergencyContactData();
    }

    private void getEmergencyContactData() {
        // The id is read under this exact key. If the extra is absent, the id is -1L, which is
        // still passed to the lookup.
        long contactId = getIntent().getLongExtra("id_of_object_reference_passed", -1L);
        contact = EmergencyContact.getEmergencyContact(contactId);
        // finish only schedules the end of the activity and does not return from this method, so
        // updateUI below still runs. Its own null check keeps it away from the fields.
        if (contact == null) {
            Toast.makeText(this, "No contact found with the given credentials", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
        updateUI();
    }

    private void updateUI() {
        // This guard is needed because updateUI is still reached after a failed lookup.
        if (contact != null) {
            editTextName.setText(contact.getName());
            editTextRelation.setText(contact.getRelation());
            editTextPhone.setText(contact.getPhone());
            editTextEmail.setText(contact.getEmail());
        }
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnSaveContact() {
        saveEmergencyContact();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        saveEmergencyContact();
    }

    @OnClick(R.id.imageViewDelete)
    void onClickedOnDelete() {
        deleteEmergencyContact();
    }

    /**
     * Uses the same rules as adding: name and phone are required after trimming, and relation and
     * email may be blank. The loaded object is changed in place and then updated, and its primary
     * flag is not touched here.
     */
    private void saveEmergencyContact() {
        if (editTextName.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a name", Toast.LENGTH_SHORT).show();
        } else if (editTextPhone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a mobile number", Toast.LENGTH_SHORT).show();
        } else {
            contact.setName(editTextName.getText().toString().trim());
            contact.setRelation(editTextRelation.getText().toString().trim());
            contact.setPhone(editTextPhone.getText().toString().trim());
            contact.setEmail(editTextEmail.getText().toString().trim());
            contact.update();
            Toast.makeText(this, "Emergency contact successfully updated!", Toast.LENGTH_SHORT).show();
            // EmergencyContactsActivity reloads its list on RESULT_OK for its edit request code.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void deleteEmergencyContact() {
        // Nothing is deleted until the positive button is pressed. Cancel has a null listener, so
        // it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Delete emergency contact details")
                .setMessage("Are you sure you want to delete this contact's info? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        contact.delete();
                        // The outer this is needed because a plain this here refers to the
                        // anonymous listener, which is not a Context.
                        Toast.makeText(EditEmergencyContactsActivity.this, "Emergency contact successfully deleted", Toast.LENGTH_SHORT).show();
                        // RESULT_FIRST_USER tells the caller the contact was deleted
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Unlike the add layout, this one must also contain imageViewDelete, or the required lookup in
     * the binding throws.
     */
    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_edit_emergency_contacts;
    }
}
