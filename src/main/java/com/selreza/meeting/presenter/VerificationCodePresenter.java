/*
 * Checks a phone number and, if it passes, requests a verification code from DataManager. The
 * caller's countdown timer starts once the server reply is accepted. Rejected input is reported
 * with a toast and sends no request.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseObserver;
import com.selreza.meeting.base.presenter.BasePresenter;
import com.selreza.meeting.contract.VerificationCodeConstract;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.utils.RegularUtils;
import com.selreza.meeting.utils.RxUtils;
import com.selreza.meeting.utils.StringUtils;
import com.selreza.meeting.utils.TimerCountDown;

import javax.inject.Inject;

public class VerificationCodePresenter<V extends VerificationCodeConstract.View> extends BasePresenter<V> implements VerificationCodeConstract.Presenter {

  @Inject
  public VerificationCodePresenter(DataManager dataManager) {
    super(dataManager);
  }

  @Override
  public void getVerificationCode(String phone, String type, TimerCountDown timer) {
    // Reads strings from the view's context, so a view must be attached before this is called.
    if (StringUtils.isEmpty(phone)) {
      mView.showToast(mView.getContext().getString(R.string.register_please_input_phone_number));
      return;
    }
    if (RegularUtils.isNotPhone(phone)) {
      mView.showToast(mView.getContext().getString(R.string.register_phone_error));
      return;
    }
    addSubscribe(mDataManager.verificationCode(phone, type)
          .compose(RxUtils.rxScheduler())
          .compose(RxUtils.handleEvent())
          .subscribeWith(new BaseObserver<String>(mView) {
            @Override public void onNext(String s) {
              super.onNext(s);
              timer.start();
            }
          }));
  }
}
