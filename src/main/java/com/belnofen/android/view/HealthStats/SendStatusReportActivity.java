/*
 * Collects a recipient, a date range and two content choices, then hands an email with an optional
 * PDF report to whichever app the user picks. setupVariables prepares both date pickers and the
 * dateFrom/dateTo fields, which start at the first of this month and the end of today, and
 * onDateSet later moves either one. The Send button checks isReadyToSend. With no checkbox ticked
 * it sends text only; otherwise it goes through the storage permission (on API 23+ via
 * onRequestPermissionsResult) to PdfDocumentWriter.createPdf and passes the returned path to
 * sendReport. sendReport builds the body from the stored name and all medicines, and attaches the
 * file through AppFileProvider.
 */
package com.belnofen.android.view.HealthStats;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.AppFileProvider;
import com.belnofen.android.helper.AppUtil;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.DateUtil;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.helper.Page;
import com.belnofen.android.helper.PdfDocumentWriter;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.model.EmergencyContact;
import com.belnofen.android.model.Medicine;
import com.belnofen.android.view.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SendStatusReportActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Same value as in HealthStatsActivity; it only has to be unique within this activity.
     */
    private static final int REQ_CODE_WRITE_STORAGE = 2;

    /**
     * Created in setupVariables and read by sendReport for the user's name.
     */
    private LocalStorage localStorage;
    /**
     * Report bounds used by createPdf and the email text; they must stay in step with the two date
     * EditTexts.
     */
    private Calendar dateFrom, dateTo;

    @BindView(R.id.editTextRecipient)
    EditText editTextRecipient;
    @BindView(R.id.editTextDateTo)
    EditText editTextDateTo;
    @BindView(R.id.editTextDateFrom)
    EditText editTextDateFrom;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.checkBoxIntake)
    CheckBox checkBoxIntake;
    @BindView(R.id.checkBoxMeasurements)
    CheckBox checkBoxMeasurements;

    private DatePickerDialog datePickerDialogFrom, datePickerDialogTo;

    @Override
    public void setupVariables() {
        super.setupVariables();

        // The From picker opens on day 1 of the current month, matching where dateFrom starts.
        datePickerDialogFrom = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH), 1);

        // The To picker opens on today, matching dateTo.
        datePickerDialogTo = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));

        // The range covers whole days, from the start of the first to the end of the last; onDateSet
        // later changes only year, month and day.
        dateFrom = DateUtil.clearTime(Calendar.getInstance());
        dateFrom.set(Calendar.DAY_OF_MONTH, 1);
        dateTo = DateUtil.clearTime(Calendar.getInstance());
        // Adds 86,399,999 ms (24×60×60×1000 minus one) to today's cleared time. From midnight that
        // gives 23:59:59.999 today.
        dateTo.add(Calendar.MILLISECOND, 24 * 60 * 60 * 1000 - 1);

        localStorage = new LocalStorage(this);
    }

    @Override
    public void setupUI() {
        // These fields can't take focus by touch, so no keyboard opens; recipient and dates are
        // set only through the dialogs on the matching text views.
        editTextRecipient.setFocusableInTouchMode(false);
        editTextDateTo.setFocusableInTouchMode(false);
        editTextDateFrom.setFocusableInTouchMode(false);

        // Local Calendars that mirror the fields' starting dates. Only the day is shown, so their
        // time of day does not matter.
        Calendar dateTo = Calendar.getInstance();
        editTextDateTo.setText(DateFormatter.getFormattedDateOnly(dateTo));

        Calendar dateFrom = Calendar.getInstance();
        dateFrom.set(Calendar.DAY_OF_MONTH, 1);
        editTextDateFrom.setText(DateFormatter.getFormattedDateOnly(dateFrom));

        AppUtil.hideKeyboard(this);
    }

    @OnClick({R.id.btnBack})
    void onClickedBack() {
        onBackPressed();
    }

    @OnClick({R.id.textViewDateFrom})
    void onClickedDateFrom() {
        datePickerDialogFrom.show();
    }

    @OnClick({R.id.textViewDateTo})
    void onClickedDateTo() {
        datePickerDialogTo.show();
    }

    @OnClick({R.id.textViewRecipient})
    void onClickedOnRecipient() {
        // The pick list is rebuilt on each tap, so a contact or doctor added through the Add
        // entries shows up the next time.
        List<String> list = new ArrayList<>();

        LocalStorage localStorage = new LocalStorage(this);

        String email = localStorage.getEmail();
        // Order is own email, then emergency contact emails, then doctor emails. Blank entries are
        // skipped and duplicates are kept.
        if (!email.trim().equals("")) {
            list.add(email);
        }

        List<EmergencyContact> emergencyContacts = EmergencyContact.getAllEmergencyContacts();
        for (EmergencyContact emergencyContact : emergencyContacts) {
            if (!emergencyContact.getEmail().trim().equals(""))
                list.add(emergencyContact.getEmail());
        }

        List<Doctor> doctors = Doctor.getAllDoctors();
        for (Doctor doctor : doctors) {
            if (!doctor.getEmail().trim().equals(""))
                list.add(doctor.getEmail());
        }

        // Three fixed actions follow the emails. With 2 emails the array has 5 slots: 0–1 emails, 2
        // "Add Emergency Contact", 3 "Add Doctor", 4 "Other".
        final CharSequence[] options = new CharSequence[list.size() + 3];

        for (int i = 0; i < list.size(); i++) {
            options[i] = list.get(i);
        }

        options[options.length - 1] = "Other";
        options[options.length - 2] = "Add Doctor";
        options[options.length - 3] = "Add Emergency Contact";

        new AlertDialog.Builder(this)
                .setTitle("Select recipient")
                .setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Actions are matched from the end of the array, so the checks work for
                        // any number of emails. With none, "Add Emergency Contact" is index 0.
                        if (i == options.length - 1) {
                            // Any text typed under Other, even blank, is copied into the recipient
                            // on Ok; isReadyToSend later rejects a blank one.
                            final EditText editText = new EditText(SendStatusReportActivity.this);
                            new AlertDialog.Builder(SendStatusReportActivity.this)
                                    .setTitle("Type email")
                                    .setView(editText)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            editTextRecipient.setText(editText.getText().toString());
                                        }
                                    }).show();
                        } else if (i == options.length - 2) {
                            // Opening an add screen leaves the recipient unchanged; the user taps
                            // again to pick the new address.
                            Page.start(SendStatusReportActivity.this, ".Doctors.AddDoctorActivity");
                        } else if (i == options.length - 3) {
                            Page.start(SendStatusReportActivity.this, ".EmergencyContacts.AddEmergencyContactActivity");
                        } else {
                            // Any lower index is an email and is copied as shown.
                            editTextRecipient.setText(options[i]);
                        }
                    }
                })
                .create().show();
    }

    @OnClick({R.id.imageButtonSend})
    void onClickedOnSendReports() {
        // Unless a recipient is set and the range passes the check, only a toast appears.
        if (!isReadyToSend())
            return;

        // A PDF is needed only when a checkbox is ticked; otherwise no permission is asked and
        // sendReport gets a null path.
        if (checkBoxIntake.isChecked() || checkBoxMeasurements.isChecked()) {
            requestPermissionForStorage();
        } else
            sendReport(null);
    }

    private void requestPermissionForStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // On API 23+ the PDF is built only in onRequestPermissionsResult, after the user
            // answers.
            requestPermissions(perms, REQ_CODE_WRITE_STORAGE);
        } else {
            // Below API 23 the permission is granted at install, so the PDF is written straight
            // away.
            sendReport(PdfDocumentWriter.createPdf(this, dateFrom, dateTo, checkBoxIntake.isChecked(), checkBoxMeasurements.isChecked()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQ_CODE_WRITE_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The checkbox states are read again at grant time, so they are the ones in
                    // effect after the permission prompt.
                    sendReport(PdfDocumentWriter.createPdf(this, dateFrom, dateTo, checkBoxIntake.isChecked(), checkBoxMeasurements.isChecked()));
                } else {
                    // An interrupted request gives empty arrays and shows nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0) {
                        // False here after a denial means the prompt is suppressed, so this toast
                        // is the only feedback.
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            Toast.makeText(this, "You need to enable WRITE_EXTERNAL_STORAGE permission to send pdf", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and the first failure shows its toast: first a blank recipient, then
     * DateUtil.isBeforeDay(dateTo, dateFrom).
     */
    private boolean isReadyToSend() {
        if (editTextRecipient.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter an email recipient", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (DateUtil.isBeforeDay(dateTo, dateFrom)) {
            Toast.makeText(this, "Please select correct time span", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * path is null for a text-only report or when createPdf returned null; the email is still
     * offered then, just without an attachment.
     */
    private void sendReport(String path) {
        try {
            //Create the email content
            List<Medicine> medicines = Medicine.getAllMedicines();

            // Each medicine adds a bullet line with its name and intake frequency, followed by a
            // blank line. An empty list leaves nothing under the MEDICATIONS heading.
            String medicinesString = "";
            for (Medicine medicine : medicines) {
                medicinesString += "     • " + medicine.getName() + " - " + " " + medicine.getIntakeFrequency() + "\n\n";
            }

            // An empty stored name appears as Guest, both in the header line and in the sentence.
            StringBuilder message =
                    new StringBuilder()
                            .append("Medication Status Report \n")
                            .append(localStorage.getName().equals("") ? "Guest" : localStorage.getName())
                            .append(" | ")
                            .append(DateFormatter.getFormattedDateOnly(dateFrom))
                            .append(" - ")
                            .append(DateFormatter.getFormattedDateOnly(dateTo))
                            .append("\n\n")
                            .append("Attached, please find the medication status report for ")
                            .append(localStorage.getName().equals("") ? "Guest" : localStorage.getName())
                            .append(".")
                            .append("\n\n")
                            .append("MEDICATIONS")
                            .append("\n\n")
                            .append(medicinesString)
                            .append("This report was generated by APPothecary®\n\n")
                            .append(checkBoxIntake.isChecked() || checkBoxMeasurements.isChecked() ? "* PDF attached" : "");

            Intent i = new Intent(Intent.ACTION_SEND);
            // The type is application/pdf whether or not a file is attached, and the chooser lists
            // apps that accept that type for ACTION_SEND.
            i.setType("application/pdf");
            // EXTRA_EMAIL takes an array; here it holds only the trimmed recipient.
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{editTextRecipient.getText().toString().trim()});
            i.putExtra(Intent.EXTRA_SUBJECT, "APPothecary Health Status Report");
            i.putExtra(Intent.EXTRA_TEXT, message.toString());

            // The file is attached only when a path exists, a checkbox is ticked and
            // AppFileProvider returned a URI.
            if (path != null && (checkBoxIntake.isChecked() || checkBoxMeasurements.isChecked())) {
                Uri uri = AppFileProvider.getUriForFile(this, new File(path));

                if (uri != null)
                    i.putExtra(Intent.EXTRA_STREAM, uri);
            }

            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The chooser wraps the send intent, so the user picks the mail app each time.
            startActivity(Intent.createChooser(i, "Sending email..."));
        } catch (Throwable t) {
            // Any failure while building or starting the intent ends in a long toast showing the
            // exception's text.
            Toast.makeText(this, "Request failed try again: " + t.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Both dialogs share this listener, so the source is told apart by comparing DatePicker
        // instances; anything not from the From dialog updates dateTo. month arrives 0-based, as
        // Calendar.MONTH expects, so it is set unchanged.
        if (datePicker == datePickerDialogFrom.getDatePicker()) {
            dateFrom.set(Calendar.YEAR, year);
            dateFrom.set(Calendar.MONTH, month);
            dateFrom.set(Calendar.DAY_OF_MONTH, day);
            editTextDateFrom.setText(DateFormatter.getFormattedDateOnly(dateFrom));
        } else {
            dateTo.set(Calendar.YEAR, year);
            dateTo.set(Calendar.MONTH, month);
            dateTo.set(Calendar.DAY_OF_MONTH, day);
            editTextDateTo.setText(DateFormatter.getFormattedDateOnly(dateTo));
        }
    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_send_status_report;
    }
}
