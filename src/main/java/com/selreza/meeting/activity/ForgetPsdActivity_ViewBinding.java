package com.selreza.meeting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selreza.meeting.R;

/**
 * ButterKnife binding that fills ForgetPsdActivity's view fields from a root view and wires the
 * back-to-login label to onViewClicked. The constructor looks up each required view by ID and
 * casts it to the field type; unbind reverses this by nulling the fields and detaching the click
 * listener.
 */
public class ForgetPsdActivity_ViewBinding implements Unbinder {
  private ForgetPsdActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View tvGoLoginView;

  @UiThread
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the ID is missing or the view has another
    // type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'etPasswordSure'", EditText.class);
    target.etCdkey = Utils.findRequiredViewAsType(source, R.id.et_cdkey, "field 'etCdkey'", EditText.class);
    target.tvCdkey = Utils.findRequiredViewAsType(source, R.id.tv_cdkey, "field 'tvCdkey'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onViewClicked'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    tvGoLoginView = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPsdActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.etPasswordSure = null;
    target.etCdkey = null;
    target.tvCdkey = null;
    target.btLogin = null;
    target.tvGoLogin = null;

    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
  }
}
