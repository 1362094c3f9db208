/*
 * Splash screen that either shows a remote ad image or goes straight to logging in. When the ad
 * preference is on, the presenter is asked for an ad, and showAd, the view callback for the ad
 * URL, displays the image and schedules the login two seconds later on the handler. Login uses the
 * stored account, password and device number; if the account or password is empty it hands off to
 * LoginActivity instead. A successful login stores the user, registers the push alias and opens
 * MainActivity.
 */
package com.selreza.meeting.activity;

import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.base.ui.BaseActivity;
import com.selreza.meeting.bean.UserEntity;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.contract.AdContract;
import com.selreza.meeting.module.prefs.PreferencesHelper;
import com.selreza.meeting.presenter.AdPresenter;
import com.selreza.meeting.utils.DeviceUtils;
import com.selreza.meeting.utils.StringUtils;

public class AdActivity extends BaseActivity<AdPresenter> implements AdContract.View {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    /**
     * Main-thread handler that carries the delayed login after an ad; onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        // The preference is read each time; when false no ad is requested and login starts at
        // once.
        if (new PreferencesHelper(getContext()).getShowAd()) {
            mPresenter.getAd();
        } else {
            String loginAccount = mPresenter.getDataManager().getLoginAccount();
            String loginPassword = mPresenter.getDataManager().getLoginPassword();
            String deviceNumber = mPresenter.getDataManager().getDeviceNumber();
            // An empty stored device number falls back to an ID generated from the device; unlike
            // LoginActivity, it is not saved back here.
            if (deviceNumber.isEmpty()) {
                deviceNumber = DeviceUtils.getUniqueId(mActivity);
            }
            if (StringUtils.isNotEmpty(loginAccount) && StringUtils.isNotEmpty(loginPassword)) {
                mPresenter.doLogin(loginAccount, loginPassword, deviceNumber);
            } else {
                readyGo(LoginActivity.class);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, so the two-second login cannot fire after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void activityInject() {
        activityComponent.inject(this);
    }

    @Override
    public void showAd(String url) {
        if (url != null) {
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().centerCrop())
                    .load(url)
                    .into(ivAd);
            // The 2000 ms delay keeps the ad on screen about two seconds before the same login
            // decision as initEvent runs.
            handler.postDelayed(() -> {
                String loginAccount = mPresenter.getDataManager().getLoginAccount();
                String loginPassword = mPresenter.getDataManager().getLoginPassword();
                String deviceNumber = mPresenter.getDataManager().getDeviceNumber();
                if (deviceNumber.isEmpty()) {
                    deviceNumber = DeviceUtils.getUniqueId(mActivity);
                }
                if (StringUtils.isNotEmpty(loginAccount) && StringUtils.isNotEmpty(loginPassword)) {
                    mPresenter.doLogin(loginAccount, loginPassword, deviceNumber);
                } else {
                    readyGo(LoginActivity.class);
                    finish();
                }
            }, 2000);
        } else {
            // A null URL skips the ad and goes to the login screen.
            readyGo(LoginActivity.class);
            finish();
        }
    }

    @Override
    public void loginSucceed(UserEntity result) {
        Constants.getInstance().setUserEntity(result);
        // Registers the user's device number as the push alias, with 0 as the sequence argument.
        JPushInterface.setAlias(BaseApp.getInstance(), 0, result.getDeviceNumber());
        readyGo(MainActivity.class);
        finish();
    }
}
