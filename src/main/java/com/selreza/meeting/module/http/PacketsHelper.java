/*
 * Builds the form-field maps that HttpHelper sends as POST bodies for login, registration,
 * password reset and sign-in scan. Each method puts its arguments into a new HashMap under fixed
 * key names and returns it. Nothing is validated, so a null argument becomes a null value in the
 * map. The class has no fields, so one instance can serve any number of calls.
 */
package com.selreza.meeting.module.http;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 请求参数封装
 **/

public class PacketsHelper {
    @Inject
    public PacketsHelper() {
    }

    /**
     * 用户登录的参数
     */
    Map<String, String> login(String loginName, String password, String deviceNumber) {
        // Methods here are package-private, so only classes in this package, such as HttpHelper,
        // can build these maps.
        final Map<String, String> map = new HashMap<>(4);
        map.put("loginName", loginName);
        map.put("password", password);
        map.put("deviceNumber", deviceNumber);
        return map;
    }

    /**
     * 注册
     */
    Map<String, String> register(String loginName, String password, String rePassword, String verificationCode) {
        final Map<String, String> map = new HashMap<>(4);
        map.put("loginName", loginName);
        map.put("password", password);
        map.put("rePassword", rePassword);
        map.put("verificationCode", verificationCode);
        return map;
    }

    /**
     * 忘记密码
     */
    Map<String, String> forgetPassword(String loginName, String password, String rePassword, String verificationCode) {
        // Same four keys as register; only the endpoint that receives the map differs.
        final Map<String, String> map = new HashMap<>(4);
        map.put("loginName", loginName);
        map.put("password", password);
        map.put("rePassword", rePassword);
        map.put("verificationCode", verificationCode);
        return map;
    }

    /**
     * 扫码签到
     */
    Map<String, String> signScan(int conferenceId, int enterpriseUserId, String signFlag, String timeStamp) {
        final Map<String, String> map = new HashMap<>(4);
        // String.valueOf writes plain decimal, so 15 becomes "15" and -1 becomes "-1".
        map.put("conferenceId", String.valueOf(conferenceId));
        map.put("enterpriseUserId", String.valueOf(enterpriseUserId));
        map.put("signFlag", signFlag);
        map.put("timeStamp", timeStamp);
        return map;
    }
}
