/*
 * Declares the personal page: the presenter loads personal info by login name and takes an ad
 * flag, and the view shows the loaded info.
 */
package com.selreza.meeting.contract;

import com.selreza.meeting.base.presenter.AbstractPresenter;
import com.selreza.meeting.base.view.BaseView;
import com.selreza.meeting.bean.PersonInfoEntity;

public class PersonalContract {

    public interface View extends BaseView {

        void showInfo(PersonInfoEntity result);
    }

    public interface Presenter extends AbstractPresenter<View> {
        void showAd(boolean showAd);

        void personInfo(String loginName);
    }
}
