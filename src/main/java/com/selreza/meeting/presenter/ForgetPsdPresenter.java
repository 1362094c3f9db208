/*
 * Drives a password reset: it checks the form locally, sends the reset request with a verification
 * code, and sends a login-name check for a phone number. Results reach the view through showToast,
 * success and checkLoginName. Shared behaviour comes from VerificationCodePresenter, which this
 * class extends.
 */
package com.selreza.meeting.presenter;

import android.text.TextUtils;

import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseObserver;
import com.selreza.meeting.contract.ForgetPsdContract;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.utils.RegularUtils;
import com.selreza.meeting.utils.RxUtils;
import com.selreza.meeting.utils.StringUtils;

import javax.inject.Inject;

public class ForgetPsdPresenter
        extends VerificationCodePresenter<ForgetPsdContract.View> implements ForgetPsdContract.Presenter {

    @Inject
    public ForgetPsdPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void forgetPsd(String account, String password, String repeatPsd, String verificationCode) {
        // Checks stop at the first failure, in this order: empty account, non-phone account, empty
        // code, password empty or under six characters, then password and repeat not equal.
        if (StringUtils.isEmpty(account)) {
            mView.showToast(mView.getContext().getString(R.string.register_please_input_phone_number));
            return;
        } else if (RegularUtils.isNotPhone(account)) {
            mView.showToast(mView.getContext().getString(R.string.login_account_error));
            return;
        } else if (StringUtils.isEmpty(verificationCode)) {
            mView.showToast(mView.getContext().getString(R.string.register_please_input_verification_code));
            return;
        } else if (StringUtils.isEmpty(password) || password.length() < 6) {
            mView.showToast(mView.getContext().getString(R.string.register_please_input_password));
            return;
        } else if (!TextUtils.equals(password, repeatPsd)) {
            mView.showToast(mView.getContext().getString(R.string.register_password_error));
            return;
        }
        addSubscribe(mDataManager.forgetPassword(account, password, repeatPsd, verificationCode)
                .compose(RxUtils.rxScheduler())
                .compose(RxUtils.handleEvent())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // The reply is always shown as a toast. success is then skipped when the
                        // reply equals one of the two listed messages or contains the listed
                        // fragment, so only other replies count as a completed reset.
                        mView.showToast(s);
                        if ("手机验证码错误".equals(s) || "未查询到账号信息！".equals(s) || s.contains("密码格式不正确")) {
                            return;
                        }
                        mView.success(s);
                    }
                }));
    }

    @Override
    public void checkLoginName(String loginName) {
        // Empty or non-phone input is ignored silently, with no toast and no request.
        if (StringUtils.isEmpty(loginName)) {
            return;
        } else if (RegularUtils.isNotPhone(loginName)) {
            return;
        }
        addSubscribe(mDataManager.checkLoginName(loginName)
                .compose(RxUtils.rxScheduler())
                .compose(RxUtils.<String>handleEvent("1"))
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        mView.checkLoginName(s);
                    }
                }));
    }
}
