/*
 * Displays one stored prescription image in a zoomable view, with a back button. start puts the
 * image path into the Intent, and setupUI reads it back under the same key and loads the bitmap
 * through PrescriptionImageHandler.
 */
package com.belnofen.android.view.Doctors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.PrescriptionImageHandler;
import com.belnofen.android.helper.TouchImageView;
import com.belnofen.android.view.BaseActivity;

public class ViewPrescriptionActivity extends BaseActivity {
    public static String KEY_PRESCRIPTION_NAME = "prescription_name";

    @OnClick(R.id.imageViewBack)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void setupUI() {
        super.setupUI();
        // Load prescription and display it
        PrescriptionImageHandler imageHandler = new PrescriptionImageHandler(this);
        String path = getIntent().getStringExtra(KEY_PRESCRIPTION_NAME);
        // The path goes to the handler as received, and whatever bitmap it returns is set on the
        // image view without a check.
        Bitmap bitmap = imageHandler.getImageFromStorage(path);
        TouchImageView imageView = (TouchImageView) findViewById(R.id.touchImageViewPrescription);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_view_prescription;
    }

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ViewPrescriptionActivity.class);
        intent.putExtra(KEY_PRESCRIPTION_NAME, path);
        context.startActivity(intent);
    }
}
