/*
 * Loads the profile for a login name and passes it to showInfo, and stores the ad-display choice
 * through DataManager.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.base.BaseObserver;
import com.selreza.meeting.base.presenter.BasePresenter;
import com.selreza.meeting.bean.PersonInfoEntity;
import com.selreza.meeting.contract.PersonalContract;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.utils.RxUtils;

import javax.inject.Inject;

public class PersonalPresenter
        extends BasePresenter<PersonalContract.View> implements PersonalContract.Presenter {

    @Inject
    public PersonalPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void personInfo(String loginName) {
        // Results are dropped while mView is null, so showInfo only runs when a view is attached.
        addSubscribe(mDataManager.personInfo(loginName)
                .compose(RxUtils.rxScheduler())
                .compose(RxUtils.handleEvent())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<PersonInfoEntity>(mView) {
                    @Override
                    public void onNext(PersonInfoEntity data) {
                        super.onNext(data);
                        mView.showInfo(data);
                    }
                }));
    }

    @Override
    public void showAd(boolean showAd) {
        // No request is made; the flag goes straight to DataManager.setShowAd.
        mDataManager.setShowAd(showAd);
    }
}
