/*
 * Checks the registration form and sends the register request with a verification code. It also
 * sends a login-name check for a phone number. On an accepted reply it notifies the view first and
 * then saves the account and password through DataManager. Shared behaviour comes from
 * VerificationCodePresenter.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseObserver;
import com.selreza.meeting.contract.SignUpContract;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.utils.RegularUtils;
import com.selreza.meeting.utils.RxUtils;
import com.selreza.meeting.utils.StringUtils;

import javax.inject.Inject;

public class SignUpPresenter
        extends VerificationCodePresenter<SignUpContract.View> implements SignUpContract.Presenter {

    @Inject
    public SignUpPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void doRegister(String account, String password, String confirmPassword, String verificationCode) {
        // Checks stop at the first failure: empty account, non-phone account, empty verification
        // code, password empty or shorter than six, then password not equal to the confirmation.
        // Both password fields are still sent to the server.
        if (StringUtils.isEmpty(account)) {
            mView.showToast(mView.getContext().getString(R.string.register_please_input_phone_number));
            return;
        } else if (RegularUtils.isNotPhone(account)) {
            mView.showToast(mView.getContext().getString(R.string.login_account_error));
            return;
        } else if (StringUtils.isEmpty(verificationCode)) {
            mView.showToast(mView.getContext().getString(R.string.hint_cdkey2));
            return;
        } else if (StringUtils.isEmpty(password) || password.length() < 6) {
            mView.showToast(mView.getContext().getString(R.string.register_please_input_password));
            return;
        } else if (!password.equals(confirmPassword)) {
            mView.showToast(mView.getContext().getString(R.string.register_password_error));
            return;
        }
        addSubscribe(mDataManager.register(account, password, confirmPassword, verificationCode)
                .compose(RxUtils.rxScheduler())
                .compose(RxUtils.handleEvent())
                .subscribeWith(new BaseObserver<String>(mView, true) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // The reply is always shown. Registration counts as done only when the
                        // reply is neither of the two listed messages and lacks the listed
                        // fragment.
                        mView.showToast(s);
                        if ("手机验证码错误".equals(s) || "该账号已存在，禁止重复注册".equals(s) || s.contains("密码格式不正确")) {
                            return;
                        }
                        // Unlike login, the view is notified before the account and password are
                        // saved.
                        mView.registerSucceed();
                        mDataManager.setLoginAccount(account);
                        mDataManager.setLoginPassword(password);
                    }
                }));
    }

    @Override
    public void checkLoginName(String loginName) {
        // Empty or non-phone names return silently, without a request.
        if (StringUtils.isEmpty(loginName)) {
            return;
        } else if (RegularUtils.isNotPhone(loginName)) {
            return;
        }
        addSubscribe(mDataManager.checkLoginName(loginName)
                .compose(RxUtils.rxScheduler())
                .compose(RxUtils.handleEvent())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        mView.checkLoginName(s);
                    }
                }));
    }
}
