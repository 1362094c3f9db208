/*
 * Home screen that shows the user's logo, background, today's meeting and task counts and the next
 * schedule entry, and opens web pages or other activities from tappable views. initView loads the
 * logo and background from the user entity held by Constants and applies a custom font. On each
 * resume the presenter is asked for the logged-in account's personal info. showInfo stores the
 * enterprise ids in the shared user entity and requests the schedule, and showHomePage writes the
 * schedule and counts onto the screen. Click handling reads the ids from that same shared entity,
 * so where a tap leads depends on the latest values stored there.
 */
package com.selreza.meeting.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selreza.meeting.R;
import com.selreza.meeting.base.ui.BaseActivity;
import com.selreza.meeting.bean.HomePageEntity;
import com.selreza.meeting.bean.PersonInfoEntity;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.contract.MainContract;
import com.selreza.meeting.presenter.MainPresenter;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Id of the schedule last shown by showHomePage, or -1 when none is shown; the two arrange
     * views open a page only when it is not -1.
     */
    private int scheduleId = -1;
    /**
     * ButterKnife fills the fields below at binding time; every id must exist in activity_main or
     * binding fails.
     */
    @BindView(R.id.main)
    ConstraintLayout mainBg;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_arrange)
    TextView tvArrange;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_management_meeting)
    TextView tvManagementMeeting;
    @BindView(R.id.tv_today_meeting)
    TextView tvTodayMeeting;
    @BindView(R.id.number_today_meeting)
    TextView numberTodayMeeting;
    @BindView(R.id.tv_management_task)
    TextView tvManagementTask;
    @BindView(R.id.tv_today_task)
    TextView tvTodayTask;
    @BindView(R.id.number_today_task)
    TextView numberTodayTask;
    @BindView(R.id.tv_personal_setting)
    TextView tvPersonalSetting;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_arrange_time)
    TextView tvArrangeTime;
    @BindView(R.id.tv_arrange_text)
    TextView tvArrangeText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void activityInject() {
        activityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        setTheme(R.style.AppTheme);
        // Both URLs come from the shared user entity; a null or empty string skips the load, so
        // the layout's own logo or background stays.
        String url = Constants.getInstance().getUserEntity().getAppLogo();
        String url2 = Constants.getInstance().getUserEntity().getAppBackground();
        if (url != null && !"".equals(url))
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().fitCenter())
                    .load(url)
                    .into(ivLogo);


        // The background goes through a SimpleTarget because it is set as the ConstraintLayout's
        // background drawable, and Glide's into(View) only accepts an ImageView.
        if (url2 != null && !"".equals(url2))
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().centerCrop())
                    .load(url2)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Runs once Glide has the decoded drawable and replaces whatever
                            // background the layout had.
                            mainBg.setBackground(resource);
                        }
                    });

        // createFromAsset throws if the font file is missing from assets; only the five label
        // views get this font, while counts and arrange texts keep the default.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/mainfont.ttf");
        tvArrange.setTypeface(typeface);
        tvCalendar.setTypeface(typeface);
        tvManagementMeeting.setTypeface(typeface);
        tvManagementTask.setTypeface(typeface);
        tvPersonalSetting.setTypeface(typeface);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the personal info, and through showInfo the
        // schedule, are fetched again each time the activity comes to the front.
        mPresenter.personInfo(mPresenter.getDataManager().getLoginAccount());
        super.onResume();
    }

    /**
     * Eleven ids route here; tvArrange, the logo and the background are bound but not listed, so
     * tapping them does nothing.
     */
    @OnClick({R.id.tv_calendar, R.id.tv_management_meeting, R.id.tv_today_meeting, R.id.number_today_meeting,
            R.id.tv_personal_setting, R.id.tv_management_task, R.id.tv_today_task, R.id.iv_scan,
            R.id.number_today_task, R.id.tv_arrange_time, R.id.tv_arrange_text})
    public void onViewClicked(View view) {
        // Each web target is a WebViewActivity given a URL that ends with the enterprise user id
        // from the shared entity, so a tap before showInfo has stored it uses whatever value the
        // entity already held.
        switch (view.getId()) {
            case R.id.tv_personal_setting:
                startActivity(new Intent(getContext(), PersonalActivity.class));
                break;
            case R.id.number_today_meeting:
            case R.id.tv_today_meeting:
                // With an enterprise id of 0 the today-meeting views do nothing; any other value
                // opens the Initiated_1 route.
                if (Constants.getInstance().getUserEntity().getEnterpriseId() != 0)
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra(Constants.INTENT_WEB, "https://meeting.example/h5/#/Initiated_1?userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                break;
            case R.id.number_today_task:
            case R.id.tv_today_task:
                // Task views always open a page; the enterprise id only picks the route, Accepted
                // for 0 and Initiated for any other value.
                if (Constants.getInstance().getUserEntity().getEnterpriseId() == 0) {

                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra(Constants.INTENT_WEB, "https://meeting.example/h5/#/Accepted?userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                } else {
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra(Constants.INTENT_WEB, "https://meeting.example/h5/#/Initiated?userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()));

                }
                break;
            case R.id.tv_management_meeting:
                // Both management views fall back to the same InviateTo route when the enterprise
                // id is 0; otherwise meeting opens AddMeeting and task opens AddTask.
                if (Constants.getInstance().getUserEntity().getEnterpriseId() != 0)
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra(Constants.INTENT_WEB, "https://meeting.example/h5/#/AddMeeting?userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                else
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra(Constants.INTENT_WEB, "https://meeting.example/h5/#/InviateTo?userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                break;
            case R.id.tv_management_task:
                if (Constants.getInstance().getUserEntity().getEnterpriseId() != 0)
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra(Constants.INTENT_WEB, "https://meeting.example/h5/#/AddTask?userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                else
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra(Constants.INTENT_WEB, "https://meeting.example/h5/#/InviateTo?userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                break;
            case R.id.tv_calendar:
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra(Constants.INTENT_WEB, "https://meeting.example/h5/#/Schedule?userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                break;
            case R.id.iv_scan:
                startActivity(new Intent(getContext(), ScanActivity.class));
                break;
            case R.id.tv_arrange_time:
            case R.id.tv_arrange_text:
                // Example: after showHomePage receives a schedule with id 12, tapping either
                // arrange view opens AddSchedule with scheduleId=12 and the user id; after a null
                // schedule the id is -1 and the tap is ignored.
                if (scheduleId != -1)
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra(Constants.INTENT_WEB, "https://meeting.example/h5/#/AddSchedule?scheduleId=" + scheduleId + "&userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()));
                break;
            default:
                break;

        }
    }

    @Override
    public void showHomePage(HomePageEntity homePageEntity) {
        // A null schedule blanks both arrange texts and forgets the last schedule id.
        if (homePageEntity.getSchedule() != null) {
            scheduleId = homePageEntity.getSchedule().getScheduleId();
            // Start time and title are shown exactly as the entity returns them, with no
            // formatting.
            tvArrangeTime.setText(homePageEntity.getSchedule().getStartTime());
            tvArrangeText.setText(homePageEntity.getSchedule().getTitle());
        } else {
            scheduleId = -1;
            tvArrangeTime.setText("");
            tvArrangeText.setText("");
        }

        // Counts are shown as plain decimal text, so a count of 3 displays as "3".
        numberTodayMeeting.setText(String.valueOf(homePageEntity.getNowConferenceNum()));
        numberTodayTask.setText(String.valueOf(homePageEntity.getRunTaskNum()));
    }

    @Override
    public void showInfo(PersonInfoEntity personInfoEntity) {
        // The ids are written to the shared entity before the schedule request, so that request
        // and any later tap read the values from this response.
        Constants.getInstance().getUserEntity().setEnterpriseUserId(personInfoEntity.getEnterpriseUserId());
        Constants.getInstance().getUserEntity().setEnterpriseId(personInfoEntity.getEnterpriseId());
        // Chains the schedule request after the info response, so on each resume the two presenter
        // calls happen in that order.
        mPresenter.schedule(Constants.getInstance().getUserEntity().getEnterpriseUserId());
    }
}
