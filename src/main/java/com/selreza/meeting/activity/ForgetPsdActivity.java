/*
 * Password-reset screen: the user enters a phone number, requests a verification code, then
 * submits a new password twice with the code. Tapping the code label first asks the presenter
 * whether the phone is registered; checkLoginName is the callback carrying that answer, and only
 * then is the code requested with a countdown shown on the label. The submit button passes all
 * four fields to forgetPsd, and success closes the screen. Both click streams are throttled and
 * registered with the presenter through addRxBindingSubscribe.
 */
package com.selreza.meeting.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.selreza.meeting.R;
import com.selreza.meeting.base.ui.BaseActivity;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.contract.ForgetPsdContract;
import com.selreza.meeting.presenter.ForgetPsdPresenter;
import com.selreza.meeting.utils.TimerCountDown;
import com.selreza.meeting.widget.PasswordTransMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPsdActivity extends BaseActivity<ForgetPsdPresenter> implements ForgetPsdContract.View {

    /**
     * Created on the first code request and reused afterwards; cancelled in onDestroy.
     */
    private TimerCountDown timer;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_sure)
    EditText etPasswordSure;
    @BindView(R.id.et_cdkey)
    EditText etCdkey;
    @BindView(R.id.tv_cdkey)
    TextView tvCdkey;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psd;
    }

    @Override
    protected void initView() {
        initListener();
    }

    @Override
    protected void initEvent() {
        etPassword.setTransformationMethod(PasswordTransMethod.getInstance());
        etPasswordSure.setTransformationMethod(PasswordTransMethod.getInstance());
    }

    @Override
    protected void activityInject() {
        activityComponent.inject(this);
    }

    @Override
    public void success(String forget) {
        finish();
    }

    @Override
    public void checkLoginName(String number) {
        // "1" marks a registered phone; any other value, including null, shows a toast saying the
        // user is not registered.
        if ("1".equals(number)) {
            if (timer == null) {
                timer = new TimerCountDown(mActivity, tvCdkey);
            }
            // The literal "2" is passed to the presenter together with the phone and the shared
            // timer.
            mPresenter.getVerificationCode(etPhone.getText().toString(), "2", timer);
        } else {
            Toast.makeText(mActivity, "该用户未注册", Toast.LENGTH_SHORT).show();
        }
    }

    private void initListener() {
        // throttleFirst lets the first click through and drops further clicks for
        // Constants.CLICK_INTERVAL milliseconds, so rapid taps send one check.
        mPresenter.addRxBindingSubscribe(RxView.clicks(tvCdkey)
                .throttleFirst(Constants.CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(msg ->
                        mPresenter.checkLoginName(etPhone.getText().toString())));

        // The fields are read when each click arrives, not when the subscription is made.
        mPresenter.addRxBindingSubscribe(RxView.clicks(btLogin)
                .throttleFirst(Constants.CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(msg ->
                        mPresenter.forgetPsd(etPhone.getText().toString(),
                                etPassword.getText().toString(),
                                etPasswordSure.getText().toString(),
                                etCdkey.getText().toString())));
    }

    @OnClick(R.id.tv_go_login)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
