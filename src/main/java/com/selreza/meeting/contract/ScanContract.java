package com.selreza.meeting.contract;

import com.selreza.meeting.base.presenter.AbstractPresenter;
import com.selreza.meeting.base.view.BaseView;

public class ScanContract {

    public interface Presenter extends AbstractPresenter<View> {

        /**
         * Sign-in by scan: meeting id, the user's enterprise id, sign flag and time stamp.
         */
        void signScan(int conferenceId, int enterpriseUserId, String signFlag, String timeStamp);

    }

    public interface View extends BaseView {

        void signScan(String result);

    }

}
