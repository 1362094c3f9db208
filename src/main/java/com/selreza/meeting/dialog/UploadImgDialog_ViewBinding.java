/*
 * Binds UploadImgDialog to its inflated layout. The constructor looks up the three required
 * frames, stores them in the dialog's fields and gives each a debounced click listener that
 * forwards to onViewClicked. It also keeps its own references to those views so that unbind can
 * detach the listeners. unbind may run only once, and it clears both the dialog's fields and the
 * listeners.
 */
package com.selreza.meeting.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selreza.meeting.R;

public class UploadImgDialog_ViewBinding implements Unbinder {
  private UploadImgDialog target;

  private View shotView;
  private View photoView;
  private View cancelView;

  @UiThread
  public UploadImgDialog_ViewBinding(final UploadImgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.fl_dialog_picture_shot, "field 'mPictureShot' and method 'onViewClicked'");
    target.mPictureShot = Utils.castView(view, R.id.fl_dialog_picture_shot, "field 'mPictureShot'", FrameLayout.class);
    shotView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap does not open PictureSelector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dialog_picture_photo, "field 'mPicturePhoto' and method 'onViewClicked'");
    target.mPicturePhoto = Utils.castView(view, R.id.fl_dialog_picture_photo, "field 'mPicturePhoto'", FrameLayout.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_dialog_picture_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cl_dialog_picture_cancel, "field 'mCancel'", FrameLayout.class);
    cancelView = view;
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
    UploadImgDialog target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureShot = null;
    target.mPicturePhoto = null;
    target.mCancel = null;

    shotView.setOnClickListener(null);
    shotView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
