/*
 * Holder for the logged-in user: enterprise and user ids, names, position, a pay flag, app logo
 * and background strings, and a device number. Only the two ids have setters, so they are the only
 * fields other code can change through this class; the rest are read-only here.
 */
package com.selreza.meeting.bean;

/**
 * 登录返回的用户信息
 */
public class UserEntity {
    private int enterpriseId;
    private int enterpriseUserId;
    private String userName;
    private String enterpriseName;
    private String positionName;
    /**
     * Held as a string, not a boolean; its accepted values are not fixed by this class.
     */
    private String payFlag;
    private String appLogo;
    private String appBackground;
    private String deviceNumber;

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getEnterpriseUserId() {
        return enterpriseUserId;
    }

    public void setEnterpriseUserId(int enterpriseUserId) {
        this.enterpriseUserId = enterpriseUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppBackground() {
        return appBackground;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }
}
