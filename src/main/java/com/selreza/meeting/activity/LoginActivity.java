/*
 * Login screen that logs in with a phone number, password and a per-device ID, and opens the
 * reset, sign-up and agreement pages. The device ID is taken from the presenter or, if empty,
 * generated and stored back, so later logins reuse it. Stored credentials are filled into the
 * fields and submitted automatically on start and again when sign-up returns
 * Constants.ACTIVITY_RESULT. Manual login goes through a throttled click subscription; success
 * stores the user, sets the push alias and opens MainActivity.
 */
package com.selreza.meeting.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jakewharton.rxbinding2.view.RxView;
import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.base.ui.BaseActivity;
import com.selreza.meeting.bean.UserEntity;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.contract.LoginContract;
import com.selreza.meeting.presenter.LoginPresenter;
import com.selreza.meeting.utils.DeviceUtils;
import com.selreza.meeting.utils.StringUtils;
import com.selreza.meeting.widget.PasswordTransMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Device ID sent with every login request from this screen; set in initView.
     */
    private String uniqueId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @Override
    protected void initView() {
        uniqueId = mPresenter.getDeviceNumber();
        // Both auto-login in initMsg and the button send uniqueId, so it must be set before
        // initEvent runs.
        if (uniqueId.isEmpty()) {
            uniqueId = DeviceUtils.getUniqueId(mActivity);
            mPresenter.setDeviceNumber(uniqueId);
        }
    }

    @Override
    protected void initEvent() {
        etPassword.setTransformationMethod(PasswordTransMethod.getInstance());
        initMsg();
        initListener();
    }

    private void initListener() {
        mPresenter.addRxBindingSubscribe(RxView.clicks(btLogin)
                .throttleFirst(Constants.CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(msg ->
                        mPresenter.doLogin(etPhone.getText().toString(),
                                etPassword.getText().toString(), uniqueId)));
    }

    private void initMsg() {
        String loginAccount = mPresenter.getDataManager().getLoginAccount();
        String loginPassword = mPresenter.getDataManager().getLoginPassword();
        // Auto-login needs both stored values; if either is empty the fields stay untouched and
        // the user logs in by hand.
        if (StringUtils.isNotEmpty(loginAccount) && StringUtils.isNotEmpty(loginPassword)) {
            etPhone.setText(loginAccount);
            etPhone.clearFocus();
            etPassword.setText(loginPassword);
            etPassword.clearFocus();
            // Values are read back from the fields, so the request uses exactly what is shown;
            // this runs with no click and no throttle.
            mPresenter.doLogin(etPhone.getText().toString(),
                    etPassword.getText().toString(), uniqueId);
        }
    }

    @Override
    public void loginSucceed(UserEntity result) {
        Constants.getInstance().setUserEntity(result);
        // Same hand-off as AdActivity.loginSucceed: the user entity is kept in the Constants
        // singleton before MainActivity opens.
        JPushInterface.setAlias(BaseApp.getInstance(), 0, result.getDeviceNumber());
        readyGo(MainActivity.class);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void activityInject() {
        activityComponent.inject(this);
    }

    @OnClick({R.id.bt_login, R.id.tv_forget_psd, R.id.tv_go_login, R.id.tv_login_agree, R.id.tv_login_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_psd:
                startActivity(new Intent(this, ForgetPsdActivity.class));
                break;
            case R.id.tv_go_login:
                // Request code 1 is not checked in onActivityResult; only the result code decides
                // whether to reload credentials.
                startActivityForResult(new Intent(this, SignUpActivity.class), 1);
                break;
            case R.id.tv_login_agree:
                // Agreement and privacy pages open in WebViewActivity, with the page address
                // passed under Constants.INTENT_WEB.
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB,"https://portal.example/h5/#/User"));
                break;
            case R.id.tv_login_privacy:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB,"https://portal.example/h5/#/Ys"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-up finished: reload the stored credentials and log in
        if (resultCode == Constants.ACTIVITY_RESULT) {
            initMsg();
        }
    }
}
