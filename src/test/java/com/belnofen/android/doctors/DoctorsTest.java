/*
 * Covers the doctor screens: adding with a required name, the list and its empty state, editing,
 * deleting, the details page with its two tabs, and choosing a doctor for an appointment. Doctors
 * are saved through the model by doctor(), and open() starts any screen with a record id under
 * Page.KEY_ID; the appointment and prescription tests in this package reuse both. Results between
 * screens are read from the shadow activity and fed back with receiveResult.
 */
package com.belnofen.android.doctors;

import static com.belnofen.android.Ui.*;
import static com.belnofen.android.doctors.DoctorsUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnofen.android.R;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.view.Appointments.SelectDoctorActivity;
import com.belnofen.android.view.Doctors.AddDoctorActivity;
import com.belnofen.android.view.Doctors.DoctorDetailsActivity;
import com.belnofen.android.view.Doctors.DoctorsActivity;
import com.belnofen.android.view.Doctors.EditDoctorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {

    /**
     * Saves a doctor with a fixed specialty, phone and email; the avatar is stored as given, and
     * the add test shows the female choice storing 2.
     */
    static Doctor doctor(String name, int avatar) {
        Doctor d = new Doctor();
        d.setName(name);
        d.setAvatar(avatar);
        d.setSpecialty("Cardiology");
        d.setPhone("01711000000");
        d.setEmail("doc@example.com");
        d.save();
        return d;
    }

    /**
     * Builds and sets up the activity with the id under Page.KEY_ID, the key the edit and details
     * screens read; AppointmentsTest passes an unknown id to see the screen finish.
     */
    static <T extends Activity> T open(Class<T> c, long id) {
        return Robolectric.buildActivity(c, new Intent().putExtra(Page.KEY_ID, id)).setup().get();
    }

    /**
     * Tick with an empty name only shows a toast and saves nothing. After a name and the female
     * avatar, Done saves, sets RESULT_OK and returns the new id under "doctor_id"; the -1 default
     * makes a missing extra fail the check.
     */
    @Test
    public void addNeedsANameThenSavesTheDoctor() {
        AddDoctorActivity a = Robolectric.buildActivity(AddDoctorActivity.class).setup().get();
        click(a, R.id.imageViewTick);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertTrue(Doctor.getAllDoctors().isEmpty());

        type(a, R.id.editTextName, "Dr. Rahman");
        click(a, R.id.imageViewFemale);
        click(a, R.id.textViewDone);
        Doctor saved = Doctor.getAllDoctors().get(0);
        assertEquals("Dr. Rahman", saved.getName());
        assertEquals(2, saved.getAvatar());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(saved.getId(), shadowOf(a).getResultIntent().getLongExtra("doctor_id", -1));
    }

    /**
     * The empty layout shows while there are no doctors. The doctor is saved directly, so the
     * RESULT_OK from the add screen only has to make the list reload; tapping the row then opens
     * the details with the doctor's id.
     */
    @Test
    public void listShowsTheDoctorsAndATapOpensTheDetails() {
        DoctorsActivity a = Robolectric.buildActivity(DoctorsActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearLayoutNoDoctor).getVisibility());

        Doctor d = doctor("Dr. Rahman", 1);
        click(a, R.id.linearLayoutAddDoctor);
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddDoctorActivity.class.getName(), add.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(add.intent, Activity.RESULT_OK, new Intent());

        RecyclerView list = a.findViewById(R.id.recyclerViewDoctors);
        assertEquals("Dr. Rahman", text(row(list, 0), R.id.textViewName));
        click(row(list, 0));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(d.getId(), details.getLongExtra(Page.KEY_ID, -1));
    }

    /**
     * Spaces around the typed name are trimmed before the update, so "  Dr. Karim  " is stored as
     * "Dr. Karim".
     */
    @Test
    public void editTrimsAndUpdatesTheDoctor() {
        Doctor d = doctor("Dr. Rahman", 1);
        EditDoctorActivity a = open(EditDoctorActivity.class, d.getId());
        assertEquals("Dr. Rahman", text(a, R.id.editTextName));
        type(a, R.id.editTextName, "  Dr. Karim  ");
        click(a, R.id.imageViewTick);
        assertEquals("Dr. Karim", Doctor.getDoctor(d.getId()).getName());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /**
     * Popup item 1 deletes after confirmation, and the list falls back to its empty layout.
     */
    @Test
    public void deleteFromTheListRemovesTheDoctor() {
        Doctor d = doctor("Dr. Rahman", 1);
        DoctorsActivity a = Robolectric.buildActivity(DoctorsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerViewDoctors);
        popupItem(row(list, 0).findViewById(R.id.imageViewOptions), 1);
        confirm();
        assertNull(Doctor.getDoctor(d.getId()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearLayoutNoDoctor).getVisibility());
    }

    /**
     * Tab 0 is Appointments and tab 1 is Prescriptions. Paging to 1, followed by idle, swaps the
     * add-appointment action for the add-prescription one.
     */
    @Test
    public void detailsShowTheDoctorWithAppointmentAndPrescriptionTabs() {
        Doctor d = doctor("Dr. Rahman", 2);
        DoctorDetailsActivity a = open(DoctorDetailsActivity.class, d.getId());
        assertEquals("Dr. Rahman", text(a, R.id.textViewName));
        assertEquals("01711000000", text(a, R.id.textViewMobile));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("Appointments", tabs.getTabAt(0).getText());
        assertEquals("Prescriptions", tabs.getTabAt(1).getText());

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.linearLayoutAddAppointment).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearLayoutAddPrescription).getVisibility());

        // Deleting from the edit screen closes the details too
        click(a, R.id.imageViewEdit);
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        // No data is needed; the result code alone makes the details screen finish.
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_FIRST_USER, null);
        assertTrue(a.isFinishing());
    }

    /**
     * The edit screen is started with SelectDoctorActivity.REQ_CODE_EDIT_DOCTOR. The rename is
     * written to the database directly, so RESULT_OK only has to trigger a reload. A tap on the
     * row then returns the doctor's id under "doctor_id" with RESULT_OK.
     */
    @Test
    public void selectDoctorReloadsAfterAnEditAndReturnsTheChoice() {
        Doctor d = doctor("Dr. Rahman", 1);
        SelectDoctorActivity a = Robolectric.buildActivity(SelectDoctorActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerViewDoctors);
        popupItem(row(list, 0).findViewById(R.id.imageViewOptions), 0);
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectDoctorActivity.REQ_CODE_EDIT_DOCTOR, edit.requestCode);

        d.setName("Dr. Karim");
        d.update();
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertEquals("Dr. Karim", text(row(list, 0), R.id.textViewName));
        click(row(list, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(d.getId(), shadowOf(a).getResultIntent().getLongExtra("doctor_id", -1));
    }
}
