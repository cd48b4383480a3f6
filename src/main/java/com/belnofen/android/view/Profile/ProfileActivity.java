/*
 * Lets the user view and edit profile details kept in LocalStorage and a profile picture kept by
 * PropicHandler. setupVariables creates the storage helpers and the date and blood-group dialogs;
 * setupUI then fills the fields through updateUI, which reads those helpers, so setupVariables has
 * to run first. A new picture goes through a permission request, a choice dialog and a camera or
 * gallery activity, and onActivityResult keeps the result in imageBitmap. Nothing is written until
 * the tick or Done is tapped: saveProfileDetails then stores every field and closes the screen.
 * Back asks before leaving.
 */
package com.belnofen.android.view.Profile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.helper.PropicHandler;
import com.belnofen.android.view.DrawerActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

/**
 * Serves as its own listener for both the date picker (onDateSet) and the blood-group list
 * (onClick with an item index).
 */
public class ProfileActivity extends DrawerActivity implements DatePickerDialog.OnDateSetListener,
        DialogInterface.OnClickListener {

    @BindView(R.id.headerMyProfile)                  TextView headerMyProfile;
    @BindView(R.id.textViewChangeImage)              TextView textViewChangeImage;
    @BindView(R.id.textViewProfileName)              TextView textViewProfileName;
    @BindView(R.id.textViewProfileSex)               TextView textViewProfileSex;
    @BindView(R.id.textViewProfileDoB)               TextView textViewProfileDoB;
    @BindView(R.id.textViewProfileBloodGroup)        TextView textViewProfileBloodGroup;
    @BindView(R.id.textViewProfileMobile)            TextView textViewProfileMobile;
    @BindView(R.id.textViewProfileEmail)             TextView textViewProfileEmail ;
    @BindView(R.id.textViewProfileAddress)           TextView textViewProfileAddress;
    @BindView(R.id.textViewDone)                     TextView textViewDone;

    @BindView(R.id.editTextName)                     EditText editTextName;
    @BindView(R.id.radioGroupSex)                    RadioGroup radioGroupSex;
    @BindView(R.id.radioButtonMale)                  RadioButton radioButtonMale;
    @BindView(R.id.radioButtonFemale)                RadioButton radioButtonFemale ;
    @BindView(R.id.editTextDateOfBirth)              EditText editTextDateOfBirth;
    @BindView(R.id.editTextBloodGroup)               EditText editTextBloodGroup;
    @BindView(R.id.editTextPhone)                    EditText editTextPhone;
    @BindView(R.id.editTextEmail)                    EditText editTextEmail ;
    @BindView(R.id.editTextAddress)                  EditText editTextAddress;

    /**
     * Found by hand in setupUI rather than through a binding, so it stays null until setupUI has
     * run.
     */
    private de.hdodenhof.circleimageview.CircleImageView imageViewPropic ;

    private LocalStorage localStorage;
    private PropicHandler propicHandler;

    private DatePickerDialog dateOfBirthPickerDialog;
    private AlertDialog bloodGroupPickerDialog;

    /**
     * The order here is what onClick relies on: the list passes the tapped position, which indexes
     * straight into this array.
     */
    private final CharSequence[] options = { "O+", "O-", "A+", "A-", "B+", "B-", "AB+", "AB-" };
    /**
     * A picture chosen in this session but not yet saved; it stays null until a camera or gallery
     * result yields a bitmap.
     */
    private Bitmap imageBitmap ;

    /**
     * Request codes that let onActivityResult and onRequestPermissionsResult tell the returning
     * flows apart.
     */
    private static final int REQ_CODE_PICK_IMAGE = 1 ;
    private static final int REQ_CODE_TAKE_PHOTO = 2 ;
    private static final int REQ_CODE_WRITE_STORAGE_AND_CAMERA = 3 ;

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_profile;
    }

    @Override
    public void setupVariables() {
        super.setupVariables();
        localStorage  = new LocalStorage(this);
        propicHandler = new PropicHandler(this);

        // The picker opens on today's date, not on the stored date of birth.
        Calendar calendar = Calendar.getInstance();
        dateOfBirthPickerDialog = new DatePickerDialog( this, this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // Passing this routes a tapped item to onClick below.
        bloodGroupPickerDialog =  new AlertDialog.Builder(this)
                .setTitle("Select one")
                .setItems(options, this)
                .create();
    }

    @Override
    public void setupUI() {
        super.setupUI();
        imageViewPropic = (CircleImageView) findViewById(R.id.imageViewPropic);
        // With touch focus turned off, a tap reaches the click handlers that open the pickers,
        // instead of bringing up a cursor for typing.
        editTextDateOfBirth.setFocusableInTouchMode(false);
        editTextBloodGroup.setFocusableInTouchMode(false);
        updateUI();
    }

    private void updateUI() {
        editTextName      .setText(localStorage. getName());
        editTextDateOfBirth.setText(localStorage. getDateOfBirth());
        editTextBloodGroup.setText(localStorage. getBloodGroup());
        editTextPhone     .setText(localStorage. getMobile());
        editTextEmail     .setText(localStorage. getEmail());
        editTextAddress   .setText(localStorage. getAddress());

        // Only the exact strings that saveProfileDetails writes ("Male", "Female") check a button;
        // any other stored value leaves both unchecked.
        radioButtonMale .setChecked(localStorage. getSex().equals("Male"));
        radioButtonFemale .setChecked(localStorage. getSex().equals("Female"));

        // When no picture is stored, the image view keeps whatever the layout already shows.
        if (propicHandler.getImageFromStorage() != null) {
            imageViewPropic .setImageBitmap(propicHandler.getImageFromStorage());
        }
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();
        headerMyProfile.setText(R.string.profile);
        textViewChangeImage.setText(R.string.profile_image);
        textViewProfileName.setText(R.string.profile_name);
        textViewProfileSex.setText(R.string.profile_sex);
        textViewProfileDoB.setText(R.string.profile_dob);
        textViewProfileBloodGroup.setText(R.string.profile_blood_group);
        textViewProfileMobile.setText(R.string.profile_mobile);
        textViewProfileEmail.setText(R.string.profile_email);
        textViewProfileAddress.setText(R.string.profile_address);
        textViewDone.setText(R.string.global_done);
    }

    @OnClick(R.id.editTextDateOfBirth)
    void onClickOnDateOfBirth() {
        dateOfBirthPickerDialog.show();
    }

    @OnClick(R.id.editTextBloodGroup)
    void onClickOnBloodGroup()
    {
        bloodGroupPickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from the current moment, so only year, month and day come from the picker. The
        // month is zero-based, like Calendar.MONTH: month 0 with day 5 is the fifth of January.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        editTextDateOfBirth.setText(DateFormatter.getFormattedDateOnly(calendar));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped position in options, so 6 puts "AB+" in the field.
        editTextBloodGroup.setText(options[which]);
    }

    @Override
    public void onBackPressed() {
        // Leaves only through the DISCARD button; CANCEL has no listener, so it just closes the
        // dialog and the screen stays open.
        new AlertDialog.Builder(this)
                .setMessage("You have unsaved changes. Do You want to discard them?")
                .setNegativeButton("DISCARD",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls the superclass version, because calling onBackPressed here would
                        // open this dialog again. The qualified form is needed inside the
                        // anonymous class.
                        ProfileActivity.super.onBackPressed();
                    }
                })
                .setPositiveButton("CANCEL", null)
                .show();
    }

    /**
     * Starts the picture flow with the permission step; pickImage runs only after that.
     */
    @OnClick(R.id.textViewChangeImage)
    void onClickedOnChangeImage() {
        requestPermissionForStorage();
    }

    @OnClick(R.id.imageViewTick)
    void onClickedOnTick() {
        saveProfileDetails();
    }

    @OnClick(R.id.textViewDone)
    void onClickedOnDone()
    {
        saveProfileDetails();
    }

    /**
     * Saves the profile details into local storage and closes the screen
     */
    private void saveProfileDetails() {
        // Each value is trimmed, so a field holding only spaces is stored as an empty string.
        localStorage.setName        (editTextName     .getText().toString().trim());
        localStorage.setDateOfBirth (editTextDateOfBirth.getText().toString().trim());
        localStorage.setBloodGroup  (editTextBloodGroup   .getText().toString().trim());
        localStorage.setMobile      (editTextPhone   .getText().toString().trim());
        localStorage.setEmail       (editTextEmail     .getText().toString().trim());
        localStorage.setAddress     (editTextAddress   .getText().toString().trim());

        // The stored picture is replaced only when one was chosen in this session; otherwise it is
        // left alone.
        if (imageBitmap != null) {
            propicHandler.setImageToStorage(imageBitmap);
        }

        // Turns the checked button into its position among radioGroupSex's children: the first
        // child means male and the second female. If no button is checked, or the position is
        // anything else, the switch matches no case and the stored sex is left unchanged.
        int checkedRadioButtonId = radioGroupSex.getCheckedRadioButtonId();
        View checkedRadioButton = radioGroupSex.findViewById(checkedRadioButtonId);
        int index = radioGroupSex.indexOfChild(checkedRadioButton);
        switch (index) {
            case 0:// male
                localStorage.setSex("Male");
                break;
            case 1:// female
                localStorage.setSex("Female");
                break;
        }
        Toast.makeText(this, "Profile details saved!", Toast.LENGTH_SHORT).show();
        // Closes the screen right after saving, so the back-button prompt is not shown.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled camera or gallery, are ignored
        // without a message. An OK result with an unknown request code shows the error toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_PICK_IMAGE) {
                // A null bitmap leaves both the preview and the pending imageBitmap as they were.
                Bitmap bitmap = propicHandler.getImageFromGalleryIntent(data);
                if (bitmap != null) {
                    imageBitmap = bitmap;
                    imageViewPropic.setImageBitmap(imageBitmap);
                }
            } else if (requestCode == REQ_CODE_TAKE_PHOTO){
                Bitmap bitmap = propicHandler.getImageFromCameraIntent(data);
                if (bitmap != null) {
                    imageBitmap = bitmap;
                    imageViewPropic.setImageBitmap(imageBitmap);
                }
            } else {
                Toast.makeText(this, "Error occurred!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requests storage and camera permissions on API 23 or above, otherwise picks an image directly
     */
    private void requestPermissionForStorage() {
        // From API 23, permissions are granted at runtime, so the flow continues in
        // onRequestPermissionsResult. Older versions go straight to the choice dialog.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQ_CODE_WRITE_STORAGE_AND_CAMERA);
        } else {
            pickImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults follows the order of the request: storage first, then camera. Both must be
        // granted. If either is denied, the flow stops silently.
        if (requestCode == REQ_CODE_WRITE_STORAGE_AND_CAMERA && grantResults.length >= 2  &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED)
        {
            pickImage();
        }
    }

    /**
     * Lets the user either take a photo or choose one from the gallery
     */
    private void pickImage() {
        final CharSequence[] items = { "Take Photo", "Choose from Library" };
        new AlertDialog.Builder(this)
                .setTitle("Select profile picture")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // item is the position in items: 0 opens the camera and 1 opens the
                        // gallery. Each result comes back through onActivityResult with its own
                        // request code.
                        switch (item) {
                            case 0:
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(takePictureIntent, REQ_CODE_TAKE_PHOTO);
                                break;
                            case 1:
                                Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(pickPhoto, REQ_CODE_PICK_IMAGE);
                                break;
                            default:
                                dialog.dismiss();
                        }
                    }
                })
                .show();
    }
}
