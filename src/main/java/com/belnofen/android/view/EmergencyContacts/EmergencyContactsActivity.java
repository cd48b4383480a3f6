/*
 * Shows the stored emergency contacts in a vertical list, or a placeholder layout when there are
 * none, and lets the user add up to three. viewAllEmergencyContacts reloads from storage and is
 * the single refresh path. It runs at setup, when the adapter reports a deletion through the
 * listener interface, and when the add or edit screen returns OK or its delete code. The list
 * loaded there is also what the add control counts against the limit. updateLanguage resets the
 * header and add-button texts from string resources.
 */
package com.belnofen.android.view.EmergencyContacts;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.EmergencyContactsAdapter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.EmergencyContact;
import com.belnofen.android.view.DrawerActivity;

import java.util.List;

public class EmergencyContactsActivity extends DrawerActivity implements EmergencyContactsAdapter.EmergencyContactOperationListener {

    /**
     * These are request codes for the add and edit screens. onActivityResult reloads only for
     * these two codes.
     */
    private static final int REQ_CODE_ADD_EMERGENCY_CONTACT = 2139;
    public static final int REQ_CODE_EDIT_EMERGENCY_CONTACT = 1438;
    @BindView(R.id.recyclerViewEmergencyContacts)
    RecyclerView recyclerViewEmergencyContacts;
    @BindView(R.id.linearLayoutNoEmergencyContacts)
    LinearLayout linearLayoutNoEmergencyContacts;
    @BindView(R.id.headerEmergencyContacts)
    TextView headerEmergencyContacts;
    @BindView(R.id.textViewAddEmergencyContacts)
    TextView textViewAddEmergencyContacts;

    private EmergencyContactsAdapter contactsAdapter;
    /**
     * Holds the last list read from storage. onClickedOnAddEmergencyContact counts it, so setupUI
     * must have run first.
     */
    private List<EmergencyContact> contacts;

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_emergency_contacts;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        viewAllEmergencyContacts();
    }

    /**
     * Every non-empty reload creates a new adapter and layout manager, replacing the old ones. If
     * a delete takes the list from one contact to zero, the list is hidden and the placeholder is
     * shown.
     */
    private void viewAllEmergencyContacts() {
        contacts = EmergencyContact.getAllEmergencyContacts();
        if (contacts.size() == 0) {
            recyclerViewEmergencyContacts.setVisibility(View.GONE);
            linearLayoutNoEmergencyContacts.setVisibility(View.VISIBLE);
        } else {
            contactsAdapter = new EmergencyContactsAdapter(this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerViewEmergencyContacts.setLayoutManager(mLayoutManager);
            recyclerViewEmergencyContacts.setAdapter(contactsAdapter);
            contactsAdapter.addAll(contacts);
            linearLayoutNoEmergencyContacts.setVisibility(View.GONE);
            recyclerViewEmergencyContacts.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();
        headerEmergencyContacts.setText(R.string.em_contacts);
        textViewAddEmergencyContacts.setText(R.string.em_contacts_add);
    }

    @OnClick(R.id.linearLayoutAddEmergencyContact)
    void onClickedOnAddEmergencyContact() {
        // The check uses the cached list: with 3 contacts the toast shows and no screen starts,
        // and with 2 the add screen opens. Add and delete results both reload this list, which
        // keeps the count current.
        if (contacts.size() >= 3) {
            Toast.makeText(this, "Maximum 3 contacts allowed!\nPlease delete one first!", Toast.LENGTH_LONG).show();
        } else {
            // Launches the add screen by a package-relative class name.
            // AddEmergencyContactActivity does not read the -1L passed here.
            Page.startForResult(this, ".EmergencyContacts.AddEmergencyContactActivity", REQ_CODE_ADD_EMERGENCY_CONTACT, -1L);
        }
    }

    @Override
    public void onEmergencyContactDeleted() {
        viewAllEmergencyContacts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first, so any result handling in the parent classes still runs.
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_FIRST_USER is sent back when a contact was deleted
        if ((resultCode == RESULT_OK || resultCode == RESULT_FIRST_USER) &&
                (requestCode == REQ_CODE_ADD_EMERGENCY_CONTACT || requestCode == REQ_CODE_EDIT_EMERGENCY_CONTACT)) {
            // RESULT_CANCELED from either screen, such as backing out without saving, skips the
            // reload.
            viewAllEmergencyContacts();
        }
    }
}
