/*
 * Holds app-wide constants and a lazily created singleton that keeps the logged-in user in memory.
 * getInstance creates the instance on first use with double-checked locking, and setNull drops it
 * so the next call builds a fresh one. Clearing the user through setUserEntity also blanks the
 * stored login account and password.
 */
package com.selreza.meeting.constants;

import android.os.Environment;

import com.selreza.meeting.bean.UserEntity;
import com.selreza.meeting.module.prefs.PreferencesHelper;

import java.io.File;

/**
 * conf
 */
public class Constants {
    public static final String SUCCESS = "操作成功";
    public static final String INTENT_KEY = "name";
    /**
     * 网络连接状态码
     */
    public static final int HTTP_SUCCESS = 200;
    public static final int HTTP_FAIL = 404;
    /**
     * BaseObserver compares an error's message against this value; a match sends the user back to
     * the login screen.
     */
    public static final String TOKEN_NULL = "700";

    /**
     * SP
     */
    public final static String SHARED_PREFERENCES = "shared_preferences";
    public static final String SP_SHOWAD = "sp_showAD";
    public static final String SP_ACCOUNT = "sp_account";
    public static final String SP_PASSWORD = "sp_password";
    public static final String SP_DEVICE = "sp_device";
    /**
     * 连点间隔时间
     */
    public static final long CLICK_INTERVAL = 800;
    public static final String MALE = "MALE";
    public static final String FEMALE = "FEMALE";
    public static final String OTHER = "OTHER";


    /**
     * API接口地址
     */
    // 线上接口
    public final static String BASE_URL = "https://app-host.example/unite/";
    // 宣传页接口
    public final static String BASE_WEB_URL = "http://app-host.example/h5/#/";

    //下载目录
    public static final String DOWNLOAD_FILEPATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS) + File.separator + "meeting";

    public static final String HOME = "HOME";
    public static final String COMPANY = "COMPANY";

    private static Constants instance;

    public static Constants getInstance() {
        if (instance == null) {
            synchronized (Constants.class) {
                if (instance == null) {
                    instance = new Constants();
                }
            }
        }
        return instance;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setNull(){
        // Resets both the singleton reference and this instance's user, without touching the
        // stored credentials.
        instance = null;
        userEntity = null;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
        // Only a null user clears the saved account and password; setting a non-null user does not
        // store them.
        if (userEntity == null) {
            PreferencesHelper prefs = new PreferencesHelper();
            prefs.setLoginAccount("");
            prefs.setLoginPassword("");
        }
    }

    private UserEntity userEntity;

    public static final int ACTIVITY_RESULT = 1;

    public static final String KEY_ADD = "add";
    public static final String KEY_EDIT = "edit";
    public static final String INTENT_KEY2 = "key2";
    public static final String INTENT_KEY3 = "key3";
    public static final String INTENT_WEB = "web";
    public static final String ADDRESS_TYPE = "info";
}
