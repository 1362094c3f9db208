package com.selreza.meeting.contract;

import com.selreza.meeting.base.presenter.AbstractPresenter;
import com.selreza.meeting.base.view.BaseView;

public class ScanContract {

    public interface Presenter extends AbstractPresenter<View> {

        /**
         * Sign-in by scan: meeting id, sign type, scanned content and location string.
         */
        void signScan(int meetingId, int signType, String content, String loaction);

    }

    public interface View extends BaseView {

        void signScan(String result);

    }

}
