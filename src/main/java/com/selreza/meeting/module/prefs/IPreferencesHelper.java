/*
 * Declares getters and setters for the saved login account, password, device number and ad-display
 * flag.
 */
package com.selreza.meeting.module.prefs;

public interface IPreferencesHelper {

    void setLoginAccount(String loginAccount);

    void setLoginPassword(String loginPassword);

    void setDeviceNumber(String deviceNumber);

    String getLoginAccount();

    String getLoginPassword();

    String getDeviceNumber();

    void setShowAd(boolean showAd);

    Boolean getShowAd();
}
