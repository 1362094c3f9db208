/*
 * Static helpers: screen width in pixels, a connectivity check through the application's
 * ConnectivityManager, the download directory created when missing, and conversion of file or
 * content Uris to filesystem paths.
 */
package com.selreza.meeting.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.constants.Constants;

import java.io.File;

/**
 * 通用工具
 */
public class CommonUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 下载目录，不存在时创建
     */
    public static File getParentFile() {
        File parent = new File(Constants.DOWNLOAD_FILEPATH);
        if (!parent.exists()) {
            // Creates any missing parent folders as well.
            parent.mkdirs();
        }
        return parent;
    }

    /**
     * Uri 转文件路径，读不到时返回 null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // file Uris carry the path directly, so no lookup is needed.
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor; query may return null, and the check below
            // handles that.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // Reads the first row only. getColumnIndexOrThrow throws
                    // IllegalArgumentException if the DATA column is missing, and the catch turns
                    // that into null.
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
