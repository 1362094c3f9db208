/*
 * Holder for a user's enterprise id, user id, names, position and logo string. It has getters only
 * and no constructor or setters, so nothing in this class assigns the fields; unset ints read 0
 * and strings read null.
 */
package com.selreza.meeting.bean;

/**
 * 个人信息
 */
public class PersonInfoEntity {
    private int enterpriseId;
    private int enterpriseUserId;
    private String userName;
    private String enterpriseName;
    private String positionName;
    private String logo;

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public int getEnterpriseUserId() {
        return enterpriseUserId;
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

    public String getLogo() {
        return logo;
    }
}
