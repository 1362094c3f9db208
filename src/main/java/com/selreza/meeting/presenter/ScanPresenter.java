/*
 * Sends a scanned sign-in for a conference and enterprise user, and passes the server's reply
 * string to the view's signScan.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.base.BaseObserver;
import com.selreza.meeting.base.presenter.BasePresenter;
import com.selreza.meeting.contract.ScanContract;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.utils.RxUtils;

import javax.inject.Inject;

public class ScanPresenter extends BasePresenter<ScanContract.View> implements ScanContract.Presenter {

    @Inject
    public ScanPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void signScan(int conferenceId, int enterpriseUserId, String signFlag, String timeStamp) {
        // All four arguments go to DataManager unchanged. Replies are dropped while mView is null.
        addSubscribe(mDataManager.signScan(conferenceId, enterpriseUserId, signFlag, timeStamp)
                .compose(RxUtils.rxScheduler())
                .compose(RxUtils.handleEvent())
                .filter(s -> mView != null)
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        mView.signScan(s);
                    }
                }));
    }
}
