/*
 * Robolectric tests of the settings, profile and FAQ screens. Each test drives the real activity
 * through clicks, dialogs and list items with the shared Ui helpers. It then checks what
 * LocalStorage holds and also what a freshly built activity shows, so both saving and reloading
 * are covered.
 */
package com.belnofen.android.shell;

import static com.belnofen.android.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;

import com.belnofen.android.R;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.view.Faq.FaqActivity;
import com.belnofen.android.view.Profile.ProfileActivity;
import com.belnofen.android.view.Settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends ShellTestBase {

    @Test
    public void settingsStoreTheReminderOffChoiceAndTheLanguage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        LocalStorage storage = new LocalStorage(context);
        // The reminder-off choices stay hidden until the notifications switch is flipped.
        View options = settings.findViewById(R.id.radioGroupReminderOff);
        assertEquals(View.GONE, options.getVisibility());

        // Flipping the switch only reveals the choices; the pause starts when a duration is
        // picked, as the two checks that follow show.
        click(settings.findViewById(R.id.switchNotifications));
        assertEquals(View.VISIBLE, options.getVisibility());
        assertFalse(storage.isSnoozeOn());
        click(settings.findViewById(R.id.radioButtonFiveHour));
        assertTrue(storage.isSnoozeOn());
        assertEquals(LocalStorage.SNOOZE_TYPE_5_HOUR, storage.getSnoozeType());

        // The start time is moved back one minute by writing straight to the preferences file.
        // Reading it back unchanged after a new settings screen is built shows that opening the
        // screen does not restart the pause. That rebuilt screen shows the switch off while
        // paused, with the five-hour and default English choices checked.
        long snoozeStart = storage.getSnoozeStartTime().getTimeInMillis() - 60_000;
        context.getSharedPreferences("user_data_for_renata", 0).edit().putLong("snooze_start_time", snoozeStart).commit();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(snoozeStart, storage.getSnoozeStartTime().getTimeInMillis());
        assertFalse(((Switch) settings.findViewById(R.id.switchNotifications)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButtonFiveHour)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButtonEnglish)).isChecked());

        // Flipping the switch again ends the pause and hides the choices.
        click(settings.findViewById(R.id.switchNotifications));
        assertFalse(storage.isSnoozeOn());
        assertEquals(View.GONE, settings.findViewById(R.id.radioGroupReminderOff).getVisibility());

        // Picking Bengali stores "bn" and relabels the open screen at once, without rebuilding it.
        click(settings.findViewById(R.id.radioButtonBengali));
        assertEquals("bn", storage.getLanguage());
        assertEquals("সেটিংস", text(settings, R.id.headerSettings));
    }

    @Test
    public void profileIsSavedAndShownAgainWithItsPictureInTheDrawer() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ((EditText) profile.findViewById(R.id.editTextName)).setText("Rahima Khatun");
        ((EditText) profile.findViewById(R.id.editTextPhone)).setText("01711000003");
        ((EditText) profile.findViewById(R.id.editTextEmail)).setText("rahima@example.com");
        ((EditText) profile.findViewById(R.id.editTextAddress)).setText("Mirpur, Dhaka");
        click(profile.findViewById(R.id.radioButtonFemale));

        // DatePicker months count from zero, so updateDate(1990, 4, 17) is May 17, stored and
        // shown as "May 17 1990".
        click(profile.findViewById(R.id.editTextDateOfBirth));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(1990, 4, 17);
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));

        click(profile.findViewById(R.id.editTextBloodGroup));
        ListView groups = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view comes from the adapter rather than from the list's children; position 6 is
        // the entry saved as "AB+".
        groups.performItemClick(groups.getAdapter().getView(6, null, groups), 6, 6);

        // A photo taken with the camera, once both permissions are granted.
        click(profile.findViewById(R.id.textViewChangeImage));
        // Robolectric shows no permission prompt, so the result callback is called directly with
        // request code 3 and both grants, and only then does the source dialog appear.
        profile.onRequestPermissionsResult(3, new String[]{"storage", "camera"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        // Item 0 of the source dialog starts a camera capture.
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The reply carries a 200×150 bitmap under "data", the extra that a camera capture without
        // an output file returns.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888));
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, photo);

        // Done saves the form and finishes the screen.
        click(profile.findViewById(R.id.textViewDone));
        assertTrue(profile.isFinishing());

        LocalStorage storage = new LocalStorage(context);
        assertEquals("Rahima Khatun", storage.getName());
        assertEquals("Female", storage.getSex());
        assertEquals("May 17 1990", storage.getDateOfBirth());
        assertEquals("AB+", storage.getBloodGroup());

        // A second profile screen must load every field and the sex choice back from storage.
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Rahima Khatun", text(profile, R.id.editTextName));
        assertEquals("01711000003", text(profile, R.id.editTextPhone));
        assertEquals("rahima@example.com", text(profile, R.id.editTextEmail));
        assertEquals("Mirpur, Dhaka", text(profile, R.id.editTextAddress));
        assertEquals("May 17 1990", text(profile, R.id.editTextDateOfBirth));
        assertEquals("AB+", text(profile, R.id.editTextBloodGroup));
        assertTrue(((RadioButton) profile.findViewById(R.id.radioButtonFemale)).isChecked());

        // The drawer's first row shows the saved photo as a BitmapDrawable, so the picture
        // outlasts the screen that took it.
        ListView drawer = profile.findViewById(R.id.left_drawer);
        View header = drawer.getAdapter().getView(0, null, drawer);
        assertTrue(((ImageView) header.findViewById(R.id.imageViewNavItemIcon)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void faqQuestionsComeFromTheAssetAndATapShowsOrHidesTheAnswer() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyclerView);
        // Six collapsed questions come from the asset.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("1. How do I add a pill reminder?",
                text(list.findViewHolderForAdapterPosition(0).itemView, R.id.list_item_faq_title));

        // Tapping question 0 inserts its answer as a row at position 1, so the count goes from 6
        // to 7.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(text(list.findViewHolderForAdapterPosition(1).itemView, R.id.list_item_faq_details)
                .startsWith("Open Pill reminder"));

        // A second tap on the same question removes the answer row again.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(6, list.getAdapter().getItemCount());
    }

}
