/*
 * Moves prescription images between Android image sources and JPEG files named fileName plus .jpg
 * in the external storage root. Images come in from a gallery result Intent, read through the
 * content resolver, or from a camera result Intent's "data" extra. setImageToStorage writes a
 * Bitmap at full JPEG quality, and getImageFromStorage decodes it back by the same name. Failures
 * are reported as short toasts through the Context given at construction.
 */
package com.belnofen.android.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PrescriptionImageHandler {
    private Context mContext;

    public PrescriptionImageHandler(Context context) {
        mContext = context;
    }

    /**
     * The whole JPEG is built in memory and then written. An existing file with the same name is
     * overwritten, because createNewFile only creates a missing file and FileOutputStream
     * truncates.
     */
    public void setImageToStorage(Bitmap bitmapImage, String fileName) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            File f = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
            f.createNewFile();

            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public Bitmap getImageFromStorage(String fileName) {
        File f = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
        // decodeFile returns null when the file is missing or cannot be decoded, so callers must
        // handle null.
        return BitmapFactory.decodeFile(f.getAbsolutePath());
    }

    public Bitmap getImageFromGalleryIntent(Intent data) {
        if (data == null) {
            Toast.makeText(mContext, "No image found", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            // data.getData() is the content URI picked in the gallery, and the bitmap is decoded
            // through the application's content resolver.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getApplicationContext().getContentResolver(), data.getData());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
        return null;
    }

    public Bitmap getImageFromCameraIntent(Intent data) {
        if (data == null || data.getExtras() == null) {
            Toast.makeText(mContext, "No image found", Toast.LENGTH_SHORT)
                    .show();
            return null;
        }
        // Returns null when the extras have no "data" entry; any other type stored there fails
        // this cast.
        return (Bitmap) data.getExtras().get("data");
    }
}
