/*
 * Collects a new emergency contact in four text fields and saves it as an EmergencyContact; the
 * user can type the values or prefill name and phone from an entry picked in the device's
 * contacts. The tick and done controls both run the same check-and-save path in
 * addEmergencyContact. Picking a contact starts another activity, and its result comes back
 * through onActivityResult to processContact, which only fills the fields and never saves. After a
 * successful save the activity returns RESULT_OK to its caller and finishes.
 */
package com.belnofen.android.view.EmergencyContacts;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.model.EmergencyContact;
import com.belnofen.android.view.BaseActivity;

public class AddEmergencyContactActivity extends BaseActivity {

    /**
     * Sent with the picker intent and checked in onActivityResult, so that result is routed to
     * processContact.
     */
    private static final int REQ_CODE_PICK_CONTACT = 2;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextRelation)
    EditText editTextRelation;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnAddEmergencyContact() {
        addEmergencyContact();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone() {
        addEmergencyContact();
    }

    /**
     * Name and phone are required, and both are checked after trimming, so input made only of
     * spaces counts as empty and shows a toast instead of saving. The checks run in order, so if
     * both are blank only the name message appears. Relation and email may stay empty.
     */
    private void addEmergencyContact() {
        if (editTextName.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a name", Toast.LENGTH_SHORT).show();
        } else if (editTextPhone.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter a mobile number", Toast.LENGTH_SHORT).show();
        } else {
            EmergencyContact contact = new EmergencyContact();
            contact.setName(editTextName.getText().toString().trim());
            contact.setRelation(editTextRelation.getText().toString().trim());
            contact.setPhone(editTextPhone.getText().toString().trim());
            contact.setEmail(editTextEmail.getText().toString().trim());
            // The first saved contact becomes the primary one
            contact.setPrimaryContact(EmergencyContact.getAllEmergencyContacts().size() == 0);
            // The primary flag is computed before this save, so the very first contact sees a
            // count of 0 and becomes primary. Saving first would make it see 1.
            contact.save();
            Toast.makeText(this, "Emergency contact successfully saved!", Toast.LENGTH_SHORT).show();
            // The empty Intent carries no data. EmergencyContactsActivity reloads its list on
            // RESULT_OK for its add request code.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @OnClick(R.id.linearLayoutAddContact)
    void onClickedOnAddFromContact() {
        // Picking from phone-number rows returns a URI for one number row, whose DISPLAY_NAME and
        // NUMBER columns processContact then reads.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQ_CODE_PICK_CONTACT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored, so the fields keep whatever was typed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_PICK_CONTACT:
                    processContact(data);
                    break;
            }
        }
    }

    /**
     * Copies the picked row's display name and number into the fields, replacing any typed text.
     * Any exception thrown while reading is printed and swallowed. The finally block closes the
     * cursor on every path.
     */
    private void processContact(Intent data) {
        Cursor cur = null;
        try {
            Uri contactData = data.getData();
            cur = getContentResolver().query(contactData, null, null, null, null);
            // Only the first row of the result is read.
            cur.moveToFirst();

            int nameColumn = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int phoneColumn = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String name = cur.getString(nameColumn);
            String phoneNumber = cur.getString(phoneColumn);

            editTextName.setText(name);
            editTextPhone.setText(phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) cur.close();
        }
    }

    /**
     * Supplies the layout to BaseActivity. It must contain every id the binding looks up, because
     * those lookups are required.
     */
    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_add_emergency_contact;
    }
}
