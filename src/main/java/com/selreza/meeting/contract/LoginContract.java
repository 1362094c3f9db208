/*
 * Declares login: the presenter logs in with name, password and device number and keeps that
 * device number behind a getter and setter, and the view gets the resulting user entity.
 */
package com.selreza.meeting.contract;

import com.selreza.meeting.base.presenter.AbstractPresenter;
import com.selreza.meeting.base.view.BaseView;
import com.selreza.meeting.bean.UserEntity;

public class LoginContract {

    public interface View extends BaseView {
         void loginSucceed(UserEntity entity);
    }

    public interface Presenter extends AbstractPresenter<LoginContract.View> {
         void doLogin(String loginName,String password,String deviceNumber);
         String getDeviceNumber();
         void setDeviceNumber(String deviceNumber);
    }
}
