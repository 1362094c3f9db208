/*
 * Loads the advertisement text for the view and runs a phone-number login, saving the account,
 * password and device number once the server returns a user. Each request is composed with
 * RxUtils.rxScheduler and then RxUtils.handleEvent. The chain drops results while mView is null
 * and is registered through addSubscribe from the base presenter.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseObserver;
import com.selreza.meeting.base.presenter.BasePresenter;
import com.selreza.meeting.bean.UserEntity;
import com.selreza.meeting.contract.AdContract;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.utils.RegularUtils;
import com.selreza.meeting.utils.RxUtils;
import com.selreza.meeting.utils.StringUtils;

import javax.inject.Inject;

public class AdPresenter extends BasePresenter<AdContract.View> implements AdContract.Presenter {

    @Inject
    public AdPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getAd() {
        addSubscribe(mDataManager.getAdvertisement()
                .compose(RxUtils.rxScheduler())
                .compose(RxUtils.handleEvent())
                .filter(s -> mView != null)
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        mView.showAd(s);
                    }
                }));
    }

    @Override
    public void doLogin(final String loginName, final String password, String deviceNumber) {
        // Checks run in this order and stop at the first failure, with a toast and no request:
        // empty account, non-phone account, empty password, password shorter than six characters.
        // For example, a valid phone number with the password abc12 passes the first three checks
        // and stops at the length check, since five is less than six.
        if (StringUtils.isEmpty(loginName)) {
            mView.showToast(mView.getContext().getString(R.string.login_please_input_account));
            return;
        } else if (RegularUtils.isNotPhone(loginName)) {
            mView.showToast(mView.getContext().getString(R.string.login_account_error));
            return;
        } else if (StringUtils.isEmpty(password)) {
            mView.showToast(mView.getContext().getString(R.string.login_please_input_password));
            return;
        } else if (password.length() < 6) {
            mView.showToast(mView.getContext().getString(R.string.register_please_input_password));
            return;
        }
        addSubscribe(mDataManager.login(loginName, password, deviceNumber)
                .compose(RxUtils.rxScheduler())
                .compose(RxUtils.handleEvent())
                .filter(userEntity -> mView != null)
                .subscribeWith(new BaseObserver<UserEntity>(mView) {
                    @Override
                    public void onNext(UserEntity userEntity) {
                        super.onNext(userEntity);
                        // Credentials are saved only after a user entity arrives, and all three
                        // are saved before loginSucceed is called.
                        mDataManager.setLoginAccount(loginName);
                        mDataManager.setLoginPassword(password);
                        mDataManager.setDeviceNumber(deviceNumber);
                        mView.loginSucceed(userEntity);
                    }
                }));
    }
}
