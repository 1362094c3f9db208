/*
 * Binds PersonalActivity's layout views to its fields and routes their clicks. The constructor
 * looks up each view by id and stores it into the matching activity field. For the fourteen
 * clickable views it also installs a debouncing listener that calls onViewClicked and keeps the
 * view in a private field here. unbind later nulls every activity field, detaches those listeners
 * and refuses a second call. The one-argument constructor searches the window's decor view, so it
 * needs the content layout already attached.
 */
package com.selreza.meeting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selreza.meeting.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PersonalActivity target;

  /**
   * Clickable views are kept here as well because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View ivBackView;

  private View ivNoticeView;

  private View ivHelpView;

  private View tvNameView;

  private View tvCompanyView;

  private View tvPositionView;

  private View headImgView;

  private View llRevisePsdView;

  private View llMailListView;

  private View llInviteView;

  private View llSignOutView;

  private View showAdView;

  private View mLlAgreementView;

  private View mLlPrivacyView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // view is reused for each clickable: find, cast into the field, remember, then attach the
    // listener.
    View view;
    // The description string goes into Butter Knife's exception message if the id is absent from
    // the layout, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the type; if iv_back were not an ImageView, binding fails here and names the
    // field instead of failing later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances,
    // so a burst of taps on these views delivers only the first until the flag is re-enabled by a
    // posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which is what lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTop has no click handler, so it gets a one-step typed lookup and no saved view for unbind.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    tvPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", CircleImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like llTop, rlInfo is only bound, not wired for clicks.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_revise_psd, "field 'llRevisePsd' and method 'onViewClicked'");
    target.llRevisePsd = Utils.castView(view, R.id.ll_revise_psd, "field 'llRevisePsd'", LinearLayout.class);
    llRevisePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mail_list, "field 'llMailList' and method 'onViewClicked'");
    target.llMailList = Utils.castView(view, R.id.ll_mail_list, "field 'llMailList'", LinearLayout.class);
    llMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_out, "field 'llSignOut' and method 'onViewClicked'");
    target.llSignOut = Utils.castView(view, R.id.ll_sign_out, "field 'llSignOut'", LinearLayout.class);
    llSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name showAd differs from its id tv_ad_show; the id is what onViewClicked switches
    // on.
    view = Utils.findRequiredView(source, R.id.tv_ad_show, "field 'showAd' and method 'onViewClicked'");
    target.showAd = Utils.castView(view, R.id.tv_ad_show, "field 'showAd'", TextView.class);
    showAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mail_agreement, "field 'mLlAgreement' and method 'onViewClicked'");
    target.mLlAgreement = Utils.castView(view, R.id.ll_mail_agreement, "field 'mLlAgreement'", LinearLayout.class);
    mLlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mail_privacy, "field 'mLlPrivacy' and method 'onViewClicked'");
    target.mLlPrivacy = Utils.castView(view, R.id.ll_mail_privacy, "field 'mLlPrivacy'", LinearLayout.class);
    mLlPrivacyView = view;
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
    PersonalActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so nothing in the activity
    // points at the old layout.
    target.ivBack = null;
    target.ivNotice = null;
    target.ivHelp = null;
    target.llTop = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.headImg = null;
    target.rlInfo = null;
    target.llRevisePsd = null;
    target.llMailList = null;
    target.llInvite = null;
    target.llSignOut = null;
    target.showAd = null;
    target.mLlAgreement = null;
    target.mLlPrivacy = null;

    // The saved copies are still set here, so each listener can be removed before its reference is
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    llRevisePsdView.setOnClickListener(null);
    llRevisePsdView = null;
    llMailListView.setOnClickListener(null);
    llMailListView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llSignOutView.setOnClickListener(null);
    llSignOutView = null;
    showAdView.setOnClickListener(null);
    showAdView = null;
    mLlAgreementView.setOnClickListener(null);
    mLlAgreementView = null;
    mLlPrivacyView.setOnClickListener(null);
    mLlPrivacyView = null;
  }
}
