/*
 * Loads the home page for an enterprise user and the profile for a login name, and hands each
 * result to the view. Both requests use the same chain: RxUtils.rxScheduler, RxUtils.handleEvent,
 * a filter that drops results while mView is null, and registration with addSubscribe.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.base.BaseObserver;
import com.selreza.meeting.base.presenter.BasePresenter;
import com.selreza.meeting.bean.HomePageEntity;
import com.selreza.meeting.bean.PersonInfoEntity;
import com.selreza.meeting.contract.MainContract;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.utils.RxUtils;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Inject
    public MainPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void schedule(int enterpriseUserId) {
        // Each call adds a new subscription, and earlier ones are not cancelled here.
        addSubscribe(mDataManager.schedule(enterpriseUserId)
                .compose(RxUtils.rxScheduler())
                .compose(RxUtils.handleEvent())
                .filter(data -> mView != null)
                .subscribeWith(new BaseObserver<HomePageEntity>(mView) {
                    @Override
                    public void onNext(HomePageEntity data) {
                        super.onNext(data);
                        mView.showHomePage(data);
                    }
                }));
    }

    @Override
    public void personInfo(String loginName) {
        // The login name is sent as given, with no validation before the request.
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
}
