package com.selreza.meeting.module.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selreza.meeting.base.BaseApp;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper implements IPreferencesHelper {

    private SharedPreferences mPreferences = BaseApp.getInstance().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);

    @Inject
    public PreferencesHelper(Context context) {
    }

    public PreferencesHelper() {
    }

    @Override
    public void setLoginAccount(String loginAccount) {
        mPreferences.edit().putString("sp_account", loginAccount).apply();
    }

    @Override
    public void setLoginPassword(String loginPassword) {
        mPreferences.edit().putString("sp_password", loginPassword).apply();
    }

    @Override
    public void setDeviceNumber(String deviceNumber) {
        mPreferences.edit().putString("sp_device", deviceNumber).apply();
    }

    @Override
    public String getLoginAccount() {
        return mPreferences.getString("sp_account", "");
    }

    @Override
    public String getLoginPassword() {
        return mPreferences.getString("sp_password", "");
    }

    @Override
    public String getDeviceNumber() {
        return mPreferences.getString("sp_device", "");
    }

    @Override
    public void setShowAd(boolean showAd) {
        mPreferences.edit().putBoolean("sp_showAD", showAd).apply();
    }

    @Override
    public Boolean getShowAd() {
        return mPreferences.getBoolean("sp_showAD", true);
    }
}
