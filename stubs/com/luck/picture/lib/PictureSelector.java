/*
 * Stand-in for the picture picker's entry point: not the real library. It opens the system camera
 * or gallery from the fragment it was created with, and reads the picked picture of that request
 * back from the result as a file path (results it did not ask for give an empty list).
 */
package com.luck.picture.lib;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static Context appContext;
    private static boolean pending;

    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this,
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    void start(Intent intent, int requestCode) {
        appContext = fragment.getContext().getApplicationContext();
        pending = true;
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The gallery answers with the picture's Uri; the camera, asked for no output file, answers
     * with its picture as the "data" Bitmap extra, which is saved to the cache folder.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (!pending || data == null) {
            return result;
        }
        pending = false;
        Uri uri = data.getData();
        Bitmap picture = data.getParcelableExtra("data");
        String path = null;
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else if (uri != null || picture != null) {
            File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                if (uri != null) {
                    copy(appContext.getContentResolver().openInputStream(uri), out);
                } else {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                path = file.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                path = null;
            }
        }
        if (path != null) {
            result.add(new LocalMedia(path));
        }
        return result;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }
}
