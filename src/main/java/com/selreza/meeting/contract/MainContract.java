/*
 * Declares the main screen: the presenter requests a schedule by enterprise user id and personal
 * info by login name, and the view receives each result as its own entity type.
 */
package com.selreza.meeting.contract;

import com.selreza.meeting.base.presenter.AbstractPresenter;
import com.selreza.meeting.base.view.BaseView;
import com.selreza.meeting.bean.HomePageEntity;
import com.selreza.meeting.bean.PersonInfoEntity;

public class MainContract {

    public interface View extends BaseView {

        void showInfo(PersonInfoEntity result);

        void showHomePage(HomePageEntity result);
    }

    public interface Presenter extends AbstractPresenter<View> {
        void schedule(int enterpriseUserId);

        void personInfo(String loginName);
    }
}
