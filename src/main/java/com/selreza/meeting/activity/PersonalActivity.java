/*
 * Shows the signed-in user's profile screen and routes its rows to web pages. initView fills the
 * name, company and position labels from the user entity held by Constants. It also hides the ad
 * toggle when the pay flag is "0" and hides the invite row when the user has an enterprise id.
 * onResume asks the presenter for fresh person info whenever a login account is stored, and
 * showInfo (the PersonalContract.View callback) rewrites the labels, the avatar, the shared
 * enterprise ids and the invite/contacts state. All bound clicks land in onViewClicked, which
 * mostly opens WebViewActivity on a page keyed by the enterprise user id.
 */
package com.selreza.meeting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selreza.meeting.R;
import com.selreza.meeting.base.ui.BaseActivity;
import com.selreza.meeting.bean.PersonInfoEntity;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.contract.PersonalContract;
import com.selreza.meeting.module.prefs.PreferencesHelper;
import com.selreza.meeting.presenter.PersonalPresenter;
import com.selreza.meeting.utils.CommonUtils;
import com.selreza.meeting.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity extends BaseActivity<PersonalPresenter> implements PersonalContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.ll_revise_psd)
    LinearLayout llRevisePsd;
    @BindView(R.id.ll_mail_list)
    LinearLayout llMailList;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.ll_sign_out)
    LinearLayout llSignOut;
    @BindView(R.id.tv_ad_show)
    TextView showAd;
    @BindView(R.id.ll_mail_agreement)
    LinearLayout mLlAgreement;
    @BindView(R.id.ll_mail_privacy)
    LinearLayout mLlPrivacy;
    /**
     * Mirrors the ad toggle's selected state. It is seeded from preferences in initView and
     * flipped on each tap, so it must stay equal to showAd.isSelected() or the next tap sends the
     * wrong value to the presenter.
     */
    private boolean isShow;
    /**
     * True when the user belongs to an enterprise (enterprise id not 0). It gates the contacts
     * row, and its false default refuses that row until initView or showInfo sees a non-zero id.
     */
    private boolean mail = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void activityInject() {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
        // Each label is set only when the cached value is non-empty, so an empty field keeps the
        // layout's text here; showInfo clears with "" instead.
        if (StringUtils.isNotEmpty(Constants.getInstance().getUserEntity().getUserName())) {
            tvName.setText(Constants.getInstance().getUserEntity().getUserName());
        }
        if (StringUtils.isNotEmpty(Constants.getInstance().getUserEntity().getEnterpriseName())) {
            tvCompany.setText(Constants.getInstance().getUserEntity().getEnterpriseName());
        }
        if (StringUtils.isNotEmpty(Constants.getInstance().getUserEntity().getPositionName())) {
            tvPosition.setText(Constants.getInstance().getUserEntity().getPositionName());
        }
        // Only the exact value "0" hides the ad toggle; any other pay flag leaves it as the layout
        // defines.
        if(Constants.getInstance().getUserEntity().getPayFlag().equals("0")){
            showAd.setVisibility(View.GONE);
        }
        // Unlike showInfo, a zero id here changes nothing, so the invite row and mail keep their
        // defaults (visible, false).
        if(Constants.getInstance().getUserEntity().getEnterpriseId()!=0){
            llInvite.setVisibility(View.GONE);
            mail=true;
        }
        // isShow and the selected state come from the same stored preference, so they start out in
        // step.
        PreferencesHelper preferencesHelper = new PreferencesHelper(getContext());
        isShow = preferencesHelper.getShowAd();
        showAd.setSelected(preferencesHelper.getShowAd());

    }

    @Override
    protected void initEvent() {
    }

    /**
     * A single handler serves fourteen views and tells them apart by id; views not listed here,
     * such as llTop and rlInfo, never reach it.
     */
    @OnClick({R.id.iv_back, R.id.iv_help, R.id.iv_notice, R.id.tv_ad_show,R.id.tv_name, R.id.tv_company, R.id.tv_position, R.id.head_img, R.id.ll_sign_out, R.id.ll_revise_psd, R.id.ll_mail_list, R.id.ll_invite,R.id.ll_mail_agreement,R.id.ll_mail_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three labels and the avatar fall through to the same edit-info page, built with
            // the current enterprise user id.
            case R.id.tv_name:
            case R.id.tv_company:
            case R.id.tv_position:
            case R.id.head_img:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB, "https://app.example/h5/#/EditInfo?userId="+ Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                break;
            // Each tap inverts the toggle in three places: the field, the view and the presenter.
            // For example, isShow true becomes false, setSelected(false) and showAd(false).
            case R.id.tv_ad_show:
                if (isShow) {
                    isShow = false;
                    showAd.setSelected(false);
                    mPresenter.showAd(false);
                } else {
                    isShow = true;
                    showAd.setSelected(true);
                    mPresenter.showAd(true);
                }
                break;
            case R.id.ll_invite:    //邀请好友
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB,"https://app.example/h5/#/InviateTo?userId="+Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                break;
            case R.id.ll_mail_agreement:    //用户协议
                startActivity( new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB, "https://app.example/h5/#/User"));
                break;
            // Only enterprise members get the contacts page; others see a short toast and stay on
            // this screen.
            case R.id.ll_mail_list:    //通讯录
                if(mail){
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB,"https://app.example/h5/#/MemberList?userId="+Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                }else {
                    Toast.makeText(mActivity,"未加入企业，无权操作",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_mail_privacy:  //隐私政策
                startActivity( new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB, "https://app.example/h5/#/Ys"));
                break;
            case R.id.ll_revise_psd:     //修改密码
                startActivity( new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB, "https://app.example/h5/#/EditPassword?userId="+Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                break;
            case R.id.ll_sign_out:      //退出登陆
                // The positive button only opens the sign-out web page; this dialog does not
                // finish the activity or clear any local data itself.
                AlertDialog alertDialog = new AlertDialog.Builder(PersonalActivity.this)
                        .setTitle("确认退出")
                        .setMessage("您是否确认退出")
                        .setCancelable(true)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB, "https://app.example/h5/remove/remove.html"));
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                // Centers the dialog window; the width is applied after show() at 90% of the
                // screen width.
                alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
                alertDialog.show();
                int width = CommonUtils.getScreenWidth(mActivity);
                // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.9) = 972 pixels, with
                // the height wrapping the content.
                alertDialog.getWindow().setLayout((int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB, "https://app.example/h5/#/Help?helpType=5"));
                break;
            case R.id.iv_notice:        //通知
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(Constants.INTENT_WEB,"https://app.example/h5/#/Notice?userId="+Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just the first, so returning from any of the web pages
        // above requests the profile again. It is skipped when no login account is stored.
        if(StringUtils.isNotEmpty(mPresenter.getDataManager().getLoginAccount())){
            mPresenter.personInfo(mPresenter.getDataManager().getLoginAccount());
        }
    }

    /**
     * The enterprise ids are written back into the shared user entity first, so later clicks that
     * build URLs from getEnterpriseUserId use the refreshed value.
     */
    @Override
    public void showInfo(PersonInfoEntity entity) {
        Constants.getInstance().getUserEntity().setEnterpriseUserId(entity.getEnterpriseUserId());
        Constants.getInstance().getUserEntity().setEnterpriseId(entity.getEnterpriseId());
        if (StringUtils.isNotEmpty(entity.getUserName())) {
            tvName.setText(entity.getUserName());
        } else {
            tvName.setText("");
        }
        if (StringUtils.isNotEmpty(entity.getEnterpriseName())) {
            tvCompany.setText(entity.getEnterpriseName());
        } else {
            tvCompany.setText("");
        }
        if (StringUtils.isNotEmpty(entity.getPositionName())) {
            tvPosition.setText(entity.getPositionName());
        } else {
            tvPosition.setText("");
        }
        // The avatar loads only for a non-empty logo, center-cropped into the circle view;
        // otherwise the previous image stays.
        if (StringUtils.isNotEmpty(entity.getLogo())) {
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().centerCrop()).load(entity.getLogo()).into(headImg);
        }
        // Both branches set visibility and mail, so joining or leaving an enterprise is reflected
        // either way, unlike initView.
        if(entity.getEnterpriseId()!=0){
            llInvite.setVisibility(View.GONE);
            mail=true;
        }else {
            llInvite.setVisibility(View.VISIBLE);
            mail=false;
        }
    }
}
