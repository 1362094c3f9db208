/*
 * Single facade over network calls and local preferences. It implements both IHttpHelper and
 * IPreferencesHelper and forwards every call unchanged: preference getters and setters go to
 * PreferencesHelper, and request methods go to HttpHelper, whose Observable is returned as is.
 * Dagger creates it through the @Inject constructor, with DataManager_Factory supplying both
 * helpers. The class holds no state of its own beyond the two helpers, so threading, errors and
 * persistence all follow their behaviour.
 */
package com.selreza.meeting.module;

import com.selreza.meeting.bean.BaseResponse;
import com.selreza.meeting.bean.HomePageEntity;
import com.selreza.meeting.bean.PersonInfoEntity;
import com.selreza.meeting.bean.UserEntity;
import com.selreza.meeting.module.http.HttpHelper;
import com.selreza.meeting.module.http.IHttpHelper;
import com.selreza.meeting.module.prefs.IPreferencesHelper;
import com.selreza.meeting.module.prefs.PreferencesHelper;

import io.reactivex.Observable;

import javax.inject.Inject;

public class DataManager implements IHttpHelper, IPreferencesHelper {
    /**
     * Builds request parameters and calls ApiService; every network method below returns its
     * Observable untouched.
     */
    private HttpHelper mHttp;

    /**
     * Serves the account, password, device number and ad-flag accessors.
     */
    private PreferencesHelper mPreferences;

    /**
     * Neither helper is checked for null; a null would only fail, with a NullPointerException, at
     * the first forwarded call.
     */
    @Inject
    public DataManager(HttpHelper http, PreferencesHelper preferences) {
        mHttp = http;
        mPreferences = preferences;
    }

    /**********************************************************************************************/

    @Override
    public void setLoginAccount(String account) {
        mPreferences.setLoginAccount(account);
    }

    @Override
    public void setLoginPassword(String password) {
        mPreferences.setLoginPassword(password);
    }

    @Override
    public void setDeviceNumber(String deviceNumber) {
        mPreferences.setDeviceNumber(deviceNumber);
    }

    @Override
    public String getLoginAccount() {
        return mPreferences.getLoginAccount();
    }

    @Override
    public String getLoginPassword() {
        return mPreferences.getLoginPassword();
    }

    @Override
    public String getDeviceNumber() {
        return mPreferences.getDeviceNumber();
    }

    @Override
    public void setShowAd(boolean ad) {
        mPreferences.setShowAd(ad);
    }

    /**
     * The setter takes a primitive but the getter returns a boxed Boolean from the helper;
     * unboxing it into a boolean throws if the helper returns null.
     */
    @Override
    public Boolean getShowAd() {
        return mPreferences.getShowAd();
    }

    /**********************************************************************************************/

    @Override
    public Observable<BaseResponse<UserEntity>> login(String loginName, String password, String deviceNumber) {
        // The three strings are sent as the loginName, password and deviceNumber fields of the
        // POST body that HttpHelper assembles.
        return mHttp.login(loginName, password, deviceNumber);
    }

    @Override
    public Observable<BaseResponse<String>> register(String loginName, String password, String rePassword, String verificationCode) {
        return mHttp.register(loginName, password, rePassword, verificationCode);

    }

    @Override
    public Observable<BaseResponse<String>> forgetPassword(String loginName, String password, String rePassword, String verificationCode) {
        return mHttp.forgetPassword(loginName, password, rePassword, verificationCode);
    }

    @Override
    public Observable<BaseResponse<String>> verificationCode(String telPhone, String codeType) {
        return mHttp.verificationCode(telPhone, codeType);
    }

    @Override
    public Observable<BaseResponse<String>> checkLoginName(String loginName) {
        return mHttp.checkLoginName(loginName);
    }

    @Override
    public Observable<BaseResponse<HomePageEntity>> schedule(int enterpriseUserId) {
        return mHttp.schedule(enterpriseUserId);
    }

    @Override
    public Observable<BaseResponse<PersonInfoEntity>> personInfo(String loginName) {
        return mHttp.personInfo(loginName);
    }

    @Override
    public Observable<BaseResponse<String>> getAdvertisement() {
        return mHttp.getAdvertisement();
    }

    @Override
    public Observable<BaseResponse<String>> signScan(int conferenceId, int enterpriseUserId, String signFlag, String timeStamp) {
        return mHttp.signScan(conferenceId, enterpriseUserId, signFlag, timeStamp);
    }

    @Override
    public Observable<BaseResponse<String>> upload(String filePath) {
        // The path is turned into a multipart file part inside HttpHelper.upload; nothing is read
        // here.
        return mHttp.upload(filePath);
    }
}
