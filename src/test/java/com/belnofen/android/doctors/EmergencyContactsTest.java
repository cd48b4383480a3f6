/*
 * Covers emergency contacts: adding by hand with trimming and the primary flag, filling the form
 * from the phone's contacts, the three-contact limit, choosing the primary contact, and editing
 * and deleting. Contacts are saved through the model by contact(). A small content provider,
 * registered under the contacts authority, answers the pick test's query.
 */
package com.belnofen.android.doctors;

import static com.belnofen.android.Ui.*;
import static com.belnofen.android.doctors.DoctorsTest.open;
import static com.belnofen.android.doctors.DoctorsUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;

import com.belnofen.android.R;
import com.belnofen.android.model.EmergencyContact;
import com.belnofen.android.view.EmergencyContacts.AddEmergencyContactActivity;
import com.belnofen.android.view.EmergencyContacts.EditEmergencyContactsActivity;
import com.belnofen.android.view.EmergencyContacts.EmergencyContactsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsTest {

    /**
     * Saves a contact with a fixed relation and phone, an empty email and the given primary flag.
     */
    private static EmergencyContact contact(String name, boolean primary) {
        EmergencyContact c = new EmergencyContact();
        c.setName(name);
        c.setRelation("Sister");
        c.setPhone("01711000000");
        c.setEmail("");
        c.setPrimaryContact(primary);
        c.save();
        return c;
    }

    /** The phone's contacts, with one person in them. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true reports the provider as created, so Robolectric can set it up.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with the same single row of display name and number, whatever the
         * uri, projection or selection, so the picked uri's id "1" does not matter.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            c.addRow(new Object[]{"Rina Akter", "01811 222333"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes store nothing and report no row changed.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Tick with only a name shows a toast asking for the number and saves nothing. Done then saves
     * with name and phone trimmed, and the one contact, saved into an empty table, comes out
     * primary.
     */
    @Test
    public void addByHandNeedsNameAndPhoneAndTheFirstIsPrimary() {
        AddEmergencyContactActivity a = Robolectric.buildActivity(AddEmergencyContactActivity.class).setup().get();
        type(a, R.id.editTextName, "  Rina  ");
        click(a, R.id.imageViewTick);
        assertEquals("Please enter a mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(EmergencyContact.getAllEmergencyContacts().isEmpty());

        type(a, R.id.editTextPhone, " 01811222333 ");
        click(a, R.id.textViewDone);
        EmergencyContact saved = EmergencyContact.getAllEmergencyContacts().get(0);
        assertEquals("Rina", saved.getName());
        assertEquals("01811222333", saved.getPhone());
        assertTrue(saved.isPrimaryContact());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void pickFromPhoneContactsFillsTheFormOnly() {
        // Registers Contacts under the contacts authority, so a query on a Phone uri reaches it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        AddEmergencyContactActivity a = Robolectric.buildActivity(AddEmergencyContactActivity.class).setup().get();
        click(a, R.id.linearLayoutAddContact);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Phone.CONTENT_URI, pick.intent.getData());
        // The returned uri names row "1" of Phone.CONTENT_URI. The form is filled from the
        // provider's row as it stands, with the space in the number kept, and nothing is saved.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")));
        assertEquals("Rina Akter", text(a, R.id.editTextName));
        assertEquals("01811 222333", text(a, R.id.editTextPhone));
        assertTrue(EmergencyContact.getAllEmergencyContacts().isEmpty());
    }

    /**
     * With three contacts saved, the add action shows a toast and starts nothing. Deleting the
     * third row (index 2, as the list has no header) through popup item 1 lets the next tap open
     * the add screen.
     */
    @Test
    public void atMostThreeUntilOneIsDeleted() {
        contact("Rina", true);
        contact("Karim", false);
        EmergencyContact third = contact("Salma", false);
        EmergencyContactsActivity a = Robolectric.buildActivity(EmergencyContactsActivity.class).setup().get();
        click(a, R.id.linearLayoutAddEmergencyContact);
        assertEquals("Maximum 3 contacts allowed!\nPlease delete one first!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        popupItem(row((RecyclerView) a.findViewById(R.id.recyclerViewEmergencyContacts), 2).findViewById(R.id.imageViewOptions), 1);
        confirm();
        assertNull(EmergencyContact.getEmergencyContact(third.getId()));
        click(a, R.id.linearLayoutAddEmergencyContact);
        assertEquals(AddEmergencyContactActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRadioButtonMakesOneContactPrimary() {
        EmergencyContact first = contact("Rina", true);
        EmergencyContact second = contact("Karim", false);
        EmergencyContactsActivity a = Robolectric.buildActivity(EmergencyContactsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerViewEmergencyContacts);
        // The list order is not relied on here; the row whose name reads Karim is found first.
        int row = text(row(list, 0), R.id.textViewName).equals("Karim") ? 0 : 1;
        click(row(list, row).findViewById(R.id.radioButtonPrimary));
        // Clicking that row's radio button makes Karim primary and clears Rina, so only one
        // contact stays primary.
        assertTrue(EmergencyContact.getEmergencyContact(second.getId()).isPrimaryContact());
        assertFalse(EmergencyContact.getEmergencyContact(first.getId()).isPrimaryContact());
    }

    /**
     * The relation is trimmed on save. Deleting after confirmation empties the table and answers
     * result code 1, the value of Activity.RESULT_FIRST_USER.
     */
    @Test
    public void editUpdatesAndDeleteRemovesTheContact() {
        EmergencyContact c = contact("Rina", true);
        EditEmergencyContactsActivity e = open(EditEmergencyContactsActivity.class, c.getId());
        assertEquals("Sister", text(e, R.id.editTextRelation));
        type(e, R.id.editTextRelation, " Mother ");
        click(e, R.id.imageViewTick);
        assertEquals("Mother", EmergencyContact.getEmergencyContact(c.getId()).getRelation());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());

        e = open(EditEmergencyContactsActivity.class, c.getId());
        click(e, R.id.imageViewDelete);
        confirm();
        List<EmergencyContact> left = EmergencyContact.getAllEmergencyContacts();
        assertTrue(left.isEmpty());
        assertEquals(1, shadowOf(e).getResultCode());
    }
}
