/*
 * Sign-up screen that collects a phone number, a password entered twice and a verification code,
 * and forwards each user action to SignUpPresenter. The presenter answers through registerSucceed
 * and checkLoginName. initEvent builds throttled click streams and a focus stream and hands each
 * subscription to the presenter via addRxBindingSubscribe. A countdown timer is created on the
 * first code request, reused after that, and cancelled in onDestroy.
 */
package com.selreza.meeting.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.selreza.meeting.R;
import com.selreza.meeting.base.ui.BaseActivity;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.contract.SignUpContract;
import com.selreza.meeting.presenter.SignUpPresenter;
import com.selreza.meeting.utils.TimerCountDown;
import com.selreza.meeting.widget.PasswordTransMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SignUpActivity extends BaseActivity<SignUpPresenter> implements SignUpContract.View {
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
    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    /**
     * Null until the first code-button click. After that the same instance is reused, so every
     * request drives one countdown shown on tvCdkey.
     */
    private TimerCountDown timer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void activityInject() {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first click and drops the rest within Constants.CLICK_INTERVAL
        // milliseconds, so rapid taps send one code request.
        mPresenter.addRxBindingSubscribe(RxView.clicks(tvCdkey)
                .throttleFirst(Constants.CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    if (timer == null) {
                        timer = new TimerCountDown(mActivity, tvCdkey);
                    }
                    // The shared timer is passed along with the raw phone text. No format check
                    // happens here.
                    mPresenter.getVerificationCode(etPhone.getText().toString(), "1", timer);
                })

        );
        mPresenter.addRxBindingSubscribe(RxView.clicks(btLogin)
                .throttleFirst(Constants.CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    // Raw text of all four fields, including both password entries, goes to the
                    // presenter. Nothing is compared or validated in this class.
                    mPresenter.doRegister(etPhone.getText().toString(),etPassword.getText().toString(),etPasswordSure.getText().toString(),etCdkey.getText().toString());
                })

        );
        // focusChanges emits the current focus state on subscribe and then on every gain or loss
        // of focus. As a result, checkLoginName runs at startup with the initial phone text and
        // again each time focus moves.
        mPresenter.addRxBindingSubscribe(RxView.focusChanges(etPhone)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                    mPresenter.checkLoginName(etPhone.getText().toString());
                })

        );

        // Both password fields get their masking from PasswordTransMethod.
        etPassword.setTransformationMethod(PasswordTransMethod.getInstance());
        etPasswordSure.setTransformationMethod(PasswordTransMethod.getInstance());
    }

    @OnClick(R.id.tv_go_login)
    public void onViewClicked() {

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested. Otherwise the countdown is stopped so it no longer
        // updates tvCdkey after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void registerSucceed() {
        // The launching screen receives Constants.ACTIVITY_RESULT before this one closes, so it
        // can tell that sign-up completed.
        setResult(Constants.ACTIVITY_RESULT);
        finish();
    }

    /**
     * Needed because Context.getDrawable(int) exists only from API 21 on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void checkLoginName(String s) {
        //【1-已存在 0-不存在】
        if ("0".equals(s)) {
            tvForgetPsd.setVisibility(View.INVISIBLE);
            // Clickability and background change together, so the button looks disabled exactly
            // when it ignores taps.
            btLogin.setClickable(true);
            btLogin.setBackground(getDrawable(R.drawable.shape_login_btn));
        } else {
            // Any value other than "0", null included, takes this branch. For example, "1" (number
            // already registered) shows the forgot-password link and locks the register button.
            tvForgetPsd.setVisibility(View.VISIBLE);
            btLogin.setClickable(false);
            btLogin.setBackground(getDrawable(R.drawable.shape_login_btn2));

        }
    }
}
