/*
 * Connects the back button of a ScanActivity to its onViewClicked handler through Butter Knife and
 * removes that link on unbind. The constructor finds the view under the given root and keeps it in
 * a field so unbind can detach the listener later. Unbind must run at most once per binding.
 */
package com.selreza.meeting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selreza.meeting.R;

public class ScanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null here means the binding was already cleared.
     */
    private ScanActivity target;

    /**
     * Kept only so unbind can remove the listener installed below.
     */
    private View ivBackScanView;

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target) {
        // Uses the window's decor view as root, so the layout must already be in place or the
        // lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;
        
        View view;
        // Throws if no view with this id exists under source; the quoted text names the binding in
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_back_scan, "method 'onViewClicked'");
        ivBackScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the listener is removed, so a second unbind fails at the check above.
        this.target = null;

        ivBackScanView.setOnClickListener(null);
        ivBackScanView = null;
    }
}
