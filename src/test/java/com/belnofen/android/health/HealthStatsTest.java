/*
 * Checks the status report: the stats screen opens a PDF of recent records in a viewer, and the
 * send screen mails a PDF limited to the checked sections to a picked or typed recipient. Both
 * paths first ask for storage permission, answered by grantStorage, and hand out the file through
 * a FileProvider uri whose bytes read reads back. Assertions search the raw PDF text for page
 * counts and drawn strings. Because FileProvider keeps its roots across tests, the @Before step
 * empties that cache.
 */
package com.belnofen.android.health;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.belnofen.android.R;
import com.belnofen.android.Ui;
import com.belnofen.android.helper.DateUtil;
import com.belnofen.android.model.BloodPressure;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.model.EmergencyContact;
import com.belnofen.android.model.MedicineIntakeHistory;
import com.belnofen.android.model.Weight;
import com.belnofen.android.view.HealthStats.HealthStatsActivity;
import com.belnofen.android.view.HealthStats.SendStatusReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The status report: viewed as a PDF, or mailed with the PDF attached. */
@RunWith(RobolectricTestRunner.class)
public class HealthStatsTest {

    /** FileProvider caches its roots statically; each test has its own external storage directory. */
    @Before
    public void forgetFileProviderRoots() {
        // sCache is FileProvider's private static map; clearing it makes the next lookup build its
        // roots again from this test's directories.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Answers the storage permission request the screen made: first interrupted, with empty arrays,
     * then as the system would once granted.
     */
    private static void grantStorage(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        // Granting through the shadow application lets later permission checks pass, not only this
        // callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Ui.idle();
    }

    private static String read(Uri uri) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ISO-8859-1 maps each byte to exactly one char, so binary PDF bytes survive the
        // conversion and ASCII operators such as "/Count" and "Tj" can be matched with contains.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; with a non-empty
            // buffer it does not return 0 before then.
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * Depth-first in child order: returns the view itself if it matches, otherwise the first match
     * found under its children, or null when the tree holds none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void viewReportOpensPdfOfTheLastThreeMonths() throws IOException {
        // Seeds readings 5 and 100 days old, a 72.5 kg weight from yesterday, and 40 intakes and
        // 40 readings from the last few days with systolic 100 to 139.
        BloodPressureTest.stored(120, 80, 5);
        BloodPressureTest.stored(150, 95, 100);
        Weight weight = new Weight();
        weight.setWeightInKg(72.5);
        weight.setEntryDateTime(HealthUi.daysAgo(1));
        weight.save();
        // Forty intakes and forty readings: each part runs on over a second page
        for (int i = 0; i < 40; i++) {
            MedicineIntakeHistory intake = new MedicineIntakeHistory();
            intake.setName("Napa");
            intake.setIntakeDateTime(HealthUi.daysAgo(3));
            intake.save();
            BloodPressureTest.stored(100 + i, 70, 2);
        }

        HealthStatsActivity stats = HealthUi.open(HealthStatsActivity.class);
        Ui.click(stats, R.id.textViewHealthStatsViewStatusReport);
        grantStorage(stats);

        // The PDF goes to a viewer through the app's FileProvider authority with read permission
        // granted, and its bytes are read back through the content resolver.
        Intent view = shadowOf(stats).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.belnofen.android.renata.file.provider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        String pdf = read(view.getData());
        assertTrue(pdf.startsWith("%PDF-"));
        // /Count in the page tree gives the total number of pages, and "(text) Tj" is the PDF
        // operator that draws a string, so each check finds text on a page; 139.0 is the last
        // reading of the loop, 100 + 39.
        assertTrue(pdf.contains("/Count 4"));
        assertTrue(pdf.contains("(Medication Status Report) Tj"));
        assertTrue(pdf.contains("(139.0 mm-Hg 70.0 mm-Hg) Tj"));
        assertTrue(pdf.contains("(120.0 mm-Hg 80.0 mm-Hg) Tj"));
        assertTrue(pdf.contains("(72.5 Kg) Tj"));
        // The 100-day reading lies past three months, so its 150.0 must not be drawn.
        assertFalse("older than three months", pdf.contains("(150.0 mm-Hg"));
    }

    @Test
    public void sendMailsTheCheckedRecordsToAnEmailPickedFromContactsAndDoctors() throws IOException {
        // The saved contact and doctor, in that order, head the picker's five options; picking
        // index 1 fills the recipient with the doctor's address.
        EmergencyContact contact = new EmergencyContact();
        contact.setName("Nila");
        contact.setEmail("nila@home.test");
        contact.save();
        Doctor doctor = new Doctor();
        doctor.setName("Dr Rahman");
        doctor.setEmail("rahman@clinic.test");
        doctor.save();
        // Early on the first day of the month: the range covers whole days.
        BloodPressure early = BloodPressureTest.stored(120, 80, 0);
        // The reading is moved to 00:00:30 on day 1 of the current month and saved again: if today
        // is the 15th, it lands 14 days and 30 seconds after that day's midnight.
        early.setEntryDateTime(DateUtil.clearTime(Calendar.getInstance()));
        early.getEntryDateTime().set(Calendar.DAY_OF_MONTH, 1);
        early.getEntryDateTime().add(Calendar.SECOND, 30);
        early.save();

        SendStatusReportActivity send = HealthUi.open(SendStatusReportActivity.class);
        Ui.click(send, R.id.editTextRecipient);
        AlertDialog picker = Ui.dialog();
        ListAdapter options = picker.getListView().getAdapter();
        assertEquals(5, options.getCount());
        assertEquals("nila@home.test", options.getItem(0).toString());
        assertEquals("rahman@clinic.test", options.getItem(1).toString());
        Ui.pick(1);
        assertEquals("rahman@clinic.test", ((EditText) send.findViewById(R.id.editTextRecipient)).getText().toString());

        ((CheckBox) send.findViewById(R.id.checkBoxMeasurements)).setChecked(true);
        Ui.click(send, R.id.linearLayoutSend);
        grantStorage(send);

        // Mail goes through a chooser wrapping an ACTION_SEND intent that carries the recipient in
        // EXTRA_EMAIL, a body mentioning the attachment, and the PDF's uri in EXTRA_STREAM.
        Intent chooser = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"rahman@clinic.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("* PDF attached"));
        String pdf = read((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(pdf.contains("/Count 1"));
        assertTrue(pdf.contains("(Measurements Report) Tj"));
        assertTrue(pdf.contains("(120.0 mm-Hg 80.0 mm-Hg) Tj"));
        assertFalse(pdf.contains("(Medication Status Report)"));
    }

    /**
     * Sending is refused twice: first with no recipient, then with a recipient typed into the
     * dialog that the picker's last option opens but a To date of January 1 of last year, which
     * the screen rejects as a wrong span; no activity may start.
     */
    @Test
    public void sendNeedsARecipientTypedOrPickedAndDatesInOrder() {
        SendStatusReportActivity send = HealthUi.open(SendStatusReportActivity.class);
        Ui.click(send, R.id.linearLayoutSend);
        assertEquals("Please enter an email recipient", ShadowToast.getTextOfLatestToast());

        Ui.click(send, R.id.editTextRecipient);
        AlertDialog picker = Ui.dialog();
        Ui.pick(picker.getListView().getAdapter().getCount() - 1);
        AlertDialog typing = Ui.dialog();
        // The typing dialog's text field is reached by searching its decor view for the first
        // EditText.
        find(typing.getWindow().getDecorView(), EditText.class).setText("me@mail.test");
        Ui.confirm();
        assertEquals("me@mail.test", ((EditText) send.findViewById(R.id.editTextRecipient)).getText().toString());

        Ui.click(send, R.id.editTextDateTo);
        DatePickerDialog to = (DatePickerDialog) ShadowDialog.getLatestDialog();
        to.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 1, 0, 1);
        // updateDate only moves the picker; pressing the positive button hands the date to the
        // screen.
        Ui.click(to.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.click(send, R.id.linearLayoutSend);

        assertEquals("Please select correct time span", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(send).getNextStartedActivity());
    }
}
