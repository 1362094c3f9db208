/*
 * Pairs a view that shows an ad from a URL and receives a logged-in user with a presenter that
 * fetches the ad and performs login.
 */
package com.selreza.meeting.contract;

import com.selreza.meeting.base.presenter.AbstractPresenter;
import com.selreza.meeting.base.view.BaseView;
import com.selreza.meeting.bean.UserEntity;

public class AdContract {

    public interface View extends BaseView {
         void showAd(String url);
         void loginSucceed(UserEntity userEntity);
    }

    public interface Presenter extends AbstractPresenter<AdContract.View> {
         void getAd();
         void doLogin(String loginName,String password,String deviceNumber);
    }
}
