/*
 * Covers the prescriptions tab of a doctor's page: adding a photo from the camera or the gallery
 * once both permissions are granted, opening one full screen to pinch-zoom and drag, and deleting.
 * Each test instance saves its own doctor, and prescriptionsTab opens that doctor's page already
 * switched to tab 1. Pictures are JPEG files in external storage named after the prescription's
 * file name; stored() writes one directly so the viewing and deleting tests skip capture. Gestures
 * are built as raw MotionEvents and judged by the image matrix.
 */
package com.belnofen.android.doctors;

import static com.belnofen.android.Ui.*;
import static com.belnofen.android.doctors.DoctorsTest.doctor;
import static com.belnofen.android.doctors.DoctorsTest.open;
import static com.belnofen.android.doctors.DoctorsUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnofen.android.R;
import com.belnofen.android.helper.TouchImageView;
import com.belnofen.android.model.Doctor;
import com.belnofen.android.model.Prescription;
import com.belnofen.android.view.Doctors.DoctorDetailsActivity;
import com.belnofen.android.view.Doctors.ViewPrescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionsTest {
    /**
     * The order matches the two granted results passed in choose, one entry each.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * JUnit makes a new instance for each test, so every test saves and uses its own doctor.
     */
    private final Doctor doctor = doctor("Dr. Rahman", 1);

    /**
     * A blank 40 × 30 bitmap; its width of 40 is what the viewer test reads back to know the
     * picture was decoded from the file.
     */
    private static Bitmap photo() {
        return Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    }

    /**
     * Opens this test's doctor and switches the pager to the prescriptions page, with idle run
     * after the switch before returning.
     */
    private DoctorDetailsActivity prescriptionsTab() {
        DoctorDetailsActivity a = open(DoctorDetailsActivity.class, doctor.getId());
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        return a;
    }

    /**
     * The prescriptions RecyclerView, inside the pager's child at index 1.
     */
    private static RecyclerView list(Activity details) {
        return ((ViewGroup) ((ViewPager) details.findViewById(R.id.viewPager)).getChildAt(1)).findViewById(R.id.recyclerView);
    }

    /** Add prescription, grant both permissions, then pick a chooser item. */
    private static ShadowActivity.IntentForResult choose(DoctorDetailsActivity a, int item) {
        click(a, R.id.linearLayoutAddPrescription);
        // Grants are delivered by calling onRequestPermissionsResult directly, with request code 5
        // and one granted result per entry of PERMISSIONS. The chooser item is picked after that:
        // 0 is the camera and 1 the gallery in these tests.
        a.onRequestPermissionsResult(5, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        pick(item);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * A camera result without a "data" bitmap only shows "No image found". With a bitmap,
     * confirming saves one prescription with a non-empty title, a file named after its file name
     * plus ".jpg" in external storage, and a row showing that title.
     */
    @Test
    public void cameraPhotoIsSavedWithItsPicture() {
        DoctorDetailsActivity a = prescriptionsTab();
        ShadowActivity.IntentForResult camera = choose(a, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals("No image found", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        confirm();

        List<Prescription> saved = Prescription.getPrescriptionsOfDoctor(doctor.getId());
        assertEquals(1, saved.size());
        assertFalse(saved.get(0).getTitle().isEmpty());
        assertTrue(new File(Environment.getExternalStorageDirectory(), saved.get(0).getFileName() + ".jpg").exists());
        assertEquals(saved.get(0).getTitle(), text(row(list(a), 0), R.id.textViewTitle));
    }

    @Test
    public void galleryPickIsSaved() {
        DoctorDetailsActivity a = prescriptionsTab();
        ShadowActivity.IntentForResult pick = choose(a, 1);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // registerInputStream makes the shadow resolver serve the JPEG bytes for this uri, so the
        // activity can open the picked picture.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo().compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        confirm();
        assertEquals(1, Prescription.getPrescriptionsOfDoctor(doctor.getId()).size());
    }

    /**
     * Saves a prescription for this test's doctor and writes its picture as Prescription1.jpg in
     * external storage, the same name as its file name, so the screens find the image. The try
     * block closes the stream, so the bytes are written before the screens read them.
     */
    private Prescription stored() throws Exception {
        Prescription p = new Prescription();
        p.setTitle("Blood test");
        p.setFileName("Prescription1");
        p.setDoctor(doctor);
        p.setCreatedAt(Calendar.getInstance());
        p.save();
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "Prescription1.jpg"))) {
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return p;
    }

    /** A touch event on the view, its pointers at the given x, y pairs. */
    private static void touch(View view, int action, float... xy) {
        // One pointer per x, y pair, so four floats give two pointers and an odd trailing value is
        // ignored.
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < pointers.length; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the pair order, so a finger keeps its id across events built in
            // the same order.
            pointers[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time is 0, metaState and buttonState 0, precision 1 on both axes and the source the
        // touchscreen; the event goes through dispatchTouchEvent as a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, pointers.length, pointers, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /**
     * Reads the nine values of the view's image matrix, indexed by Matrix constants such as
     * MSCALE_X and MTRANS_X.
     */
    private static float[] matrix(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    /**
     * The row tap hands the file name to ViewPrescriptionActivity under KEY_PRESCRIPTION_NAME, and
     * the TouchImageView shows the stored bitmap, 40 pixels wide.
     */
    @Test
    public void tappingAPrescriptionShowsItFullScreenToZoomAndMove() throws Exception {
        stored();
        DoctorDetailsActivity a = prescriptionsTab();
        click(row(list(a), 0));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals("Prescription1", view.getStringExtra(ViewPrescriptionActivity.KEY_PRESCRIPTION_NAME));
        ViewPrescriptionActivity v = Robolectric.buildActivity(ViewPrescriptionActivity.class, view).setup().get();
        TouchImageView picture = v.findViewById(R.id.touchImageViewPrescription);
        assertEquals(40, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // A pinch out enlarges the photo, then a drag with the finger that stays moves it
        float[] fit = matrix(picture);
        touch(picture, MotionEvent.ACTION_DOWN, 100, 200);
        // The 1 shifted by ACTION_POINTER_INDEX_SHIFT marks pointer index 1 as the finger going
        // down; the two fingers start 200 px apart, at x 100 and x 300.
        touch(picture, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 300, 200);
        touch(picture, MotionEvent.ACTION_MOVE, 80, 200, 320, 200);
        // The gap grows from 200 to 240 and then to 400, twice the start, which must raise the x
        // scale above the fitted one.
        touch(picture, MotionEvent.ACTION_MOVE, 0, 200, 400, 200);
        // Lifting pointer index 1 leaves pointer 0, last at x 0, as the only finger.
        touch(picture, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 200, 400, 200);
        float[] zoomed = matrix(picture);
        assertTrue(zoomed[Matrix.MSCALE_X] > fit[Matrix.MSCALE_X]);
        // Moving that finger from x 0 to x 50 must shift the x translation by exactly 50, checked
        // to within 0.01.
        touch(picture, MotionEvent.ACTION_MOVE, 50, 200);
        touch(picture, MotionEvent.ACTION_UP, 50, 200);
        assertEquals(zoomed[Matrix.MTRANS_X] + 50, matrix(picture)[Matrix.MTRANS_X], 0.01);
    }

    /**
     * On the prescriptions tab, popup item 0 deletes after confirmation, and the page then shows
     * its no-data text.
     */
    @Test
    public void deleteRemovesThePrescription() throws Exception {
        stored();
        DoctorDetailsActivity a = prescriptionsTab();
        popupItem(row(list(a), 0).findViewById(R.id.imageViewOptions), 0);
        confirm();
        assertTrue(Prescription.getPrescriptionsOfDoctor(doctor.getId()).isEmpty());
        ViewGroup page = (ViewGroup) ((ViewPager) a.findViewById(R.id.viewPager)).getChildAt(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.textViewNoData).getVisibility());
    }
}
