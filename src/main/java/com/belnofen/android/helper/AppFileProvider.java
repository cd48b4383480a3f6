/*
 * Returns a content URI for a file through FileProvider, using an authority made from the package
 * name and a fixed suffix that must match the provider the app declares.
 */
package com.belnofen.android.helper;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AppFileProvider extends FileProvider {
    public static Uri getUriForFile(@NonNull Context context, @NonNull File file) {
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".renata.file.provider", file);
    }
}
