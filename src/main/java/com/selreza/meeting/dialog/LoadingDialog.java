/*
 * Loading indicator dialog. newInstance gives it an empty argument Bundle, centers it and makes it
 * non-cancelable, so the user cannot dismiss it. The three init hooks are empty because only the
 * layout is shown.
 */
package com.selreza.meeting.dialog;

import android.os.Bundle;
import android.view.Gravity;

import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseDialogFragment;

/**
 * 加载中
 */
public class LoadingDialog extends BaseDialogFragment {

    public static LoadingDialog newInstance() {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setArguments(new Bundle());
        dialog.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }
}
