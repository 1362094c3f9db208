/*
 * Binds MainActivity's fourteen view fields to their layout ids and routes clicks on eleven of
 * them to the activity's onViewClicked, keeping a private reference to each clickable view. The
 * background, the arrange label and the logo are bound as fields only and get no listener. unbind
 * nulls every bound field on the activity and detaches each listener; it works once, and a second
 * call throws.
 */
package com.selreza.meeting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selreza.meeting.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding writes; it is set to null in unbind, which is how a
   * repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Each of these fields holds a clickable view so unbind can still remove its listener after the
   * activity's own field has been nulled.
   */
  private View ivScanView;

  private View tvCalendarView;

  private View tvManagementMeetingView;

  private View tvTodayMeetingView;

  private View numberTodayMeetingView;

  private View tvManagementTaskView;

  private View tvTodayTaskView;

  private View numberTodayTaskView;

  private View tvPersonalSettingView;

  private View tvArrangeTimeView;

  private View tvArrangeTextView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so ids may sit anywhere in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler use a typed lookup; a missing id or a view of another class
    // throws with the quoted field name.
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.main, "field 'mainBg'", ConstraintLayout.class);
    // Clickable views are found once untyped and then cast, so the same View instance backs both
    // the activity's field and the listener kept here.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // The debouncing listener filters rapid repeat taps; every listener forwards to onViewClicked,
    // which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvArrange gets a field only, unlike the arrange time and text views bound further down,
    // which also receive listeners.
    target.tvArrange = Utils.findRequiredViewAsType(source, R.id.tv_arrange, "field 'tvArrange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    tvCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_management_meeting, "field 'tvManagementMeeting' and method 'onViewClicked'");
    target.tvManagementMeeting = Utils.castView(view, R.id.tv_management_meeting, "field 'tvManagementMeeting'", TextView.class);
    tvManagementMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_meeting, "field 'tvTodayMeeting' and method 'onViewClicked'");
    target.tvTodayMeeting = Utils.castView(view, R.id.tv_today_meeting, "field 'tvTodayMeeting'", TextView.class);
    tvTodayMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_today_meeting, "field 'numberTodayMeeting' and method 'onViewClicked'");
    target.numberTodayMeeting = Utils.castView(view, R.id.number_today_meeting, "field 'numberTodayMeeting'", TextView.class);
    numberTodayMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_management_task, "field 'tvManagementTask' and method 'onViewClicked'");
    target.tvManagementTask = Utils.castView(view, R.id.tv_management_task, "field 'tvManagementTask'", TextView.class);
    tvManagementTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_task, "field 'tvTodayTask' and method 'onViewClicked'");
    target.tvTodayTask = Utils.castView(view, R.id.tv_today_task, "field 'tvTodayTask'", TextView.class);
    tvTodayTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_today_task, "field 'numberTodayTask' and method 'onViewClicked'");
    target.numberTodayTask = Utils.castView(view, R.id.number_today_task, "field 'numberTodayTask'", TextView.class);
    numberTodayTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_setting, "field 'tvPersonalSetting' and method 'onViewClicked'");
    target.tvPersonalSetting = Utils.castView(view, R.id.tv_personal_setting, "field 'tvPersonalSetting'", TextView.class);
    tvPersonalSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo is bound for Glide to load into and has no click listener.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrange_time, "field 'tvArrangeTime' and method 'onViewClicked'");
    target.tvArrangeTime = Utils.castView(view, R.id.tv_arrange_time, "field 'tvArrangeTime'", TextView.class);
    tvArrangeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrange_text, "field 'tvArrangeText' and method 'onViewClicked'");
    target.tvArrangeText = Utils.castView(view, R.id.tv_arrange_text, "field 'tvArrangeText'", TextView.class);
    tvArrangeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target was nulled by the first unbind, so this check turns a second call into an exception
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any access to these fields in the activity finds null, so code running
    // after unbind must not touch them.
    target.mainBg = null;
    target.ivScan = null;
    target.tvArrange = null;
    target.tvCalendar = null;
    target.tvManagementMeeting = null;
    target.tvTodayMeeting = null;
    target.numberTodayMeeting = null;
    target.tvManagementTask = null;
    target.tvTodayTask = null;
    target.numberTodayTask = null;
    target.tvPersonalSetting = null;
    target.ivLogo = null;
    target.tvArrangeTime = null;
    target.tvArrangeText = null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners
    // capture the activity, so leaving them attached would keep it reachable from the views.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvCalendarView.setOnClickListener(null);
    tvCalendarView = null;
    tvManagementMeetingView.setOnClickListener(null);
    tvManagementMeetingView = null;
    tvTodayMeetingView.setOnClickListener(null);
    tvTodayMeetingView = null;
    numberTodayMeetingView.setOnClickListener(null);
    numberTodayMeetingView = null;
    tvManagementTaskView.setOnClickListener(null);
    tvManagementTaskView = null;
    tvTodayTaskView.setOnClickListener(null);
    tvTodayTaskView = null;
    numberTodayTaskView.setOnClickListener(null);
    numberTodayTaskView = null;
    tvPersonalSettingView.setOnClickListener(null);
    tvPersonalSettingView = null;
    tvArrangeTimeView.setOnClickListener(null);
    tvArrangeTimeView = null;
    tvArrangeTextView.setOnClickListener(null);
    tvArrangeTextView = null;
  }
}
