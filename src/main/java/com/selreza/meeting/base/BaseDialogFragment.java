/*
 * Base dialog fragment that inflates a subclass layout, binds its views with ButterKnife and wires
 * up presenters before handing off to subclass hooks. Gravity, animation style, width and height
 * live in fields that callers or subclasses set before the dialog starts, and onStart applies them
 * to the dialog window each time it starts. In onViewCreated the presenters are created for this
 * fragment and attached as a group, and the first one is kept in mPresenter; then initView,
 * initEvent and initData run in that order. onDestroyView detaches every presenter and releases
 * the view bindings.
 */
package com.selreza.meeting.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selreza.meeting.R;
import com.selreza.meeting.base.presenter.BasePresenter;
import com.selreza.meeting.base.presenter.PresenterDispatch;
import com.selreza.meeting.base.presenter.PresenterProviders;
import com.selreza.meeting.base.view.BaseView;
import com.selreza.meeting.utils.CommonUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Objects;

/**
 * BaseDialogFragment基类
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends AppCompatDialogFragment implements BaseView {
    protected Context mContext;
    /**
     * Defaults to bottom placement with the Middle_Anim window animation, which apply when no
     * configuration is set.
     */
    private int gravity = Gravity.BOTTOM;
    private int styleAnim = R.style.Middle_Anim;
    /**
     * Zero means unset: onStart replaces a 0 width with the screen width and a 0 height with
     * WRAP_CONTENT, and writes the result back into these fields.
     */
    private int width;
    private int height;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so subclasses have a Context from attach time onward.
        this.mContext = context;
    }

    /**
     * 底部弹出不需要设置此项.其它情况根据英文命名可看出来
     *
     * @param gravity   位置
     * @param styleAnim 动画
     * @param width     宽
     * @param height    高
     */
    protected void setConfiguration(int gravity, int styleAnim, int width, int height) {
        this.gravity = gravity;
        this.styleAnim = styleAnim;
        this.width = width;
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setStyleAnim(int styleAnim) {
        this.styleAnim = styleAnim;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    /**
     * 设置dialog的显示
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws a NullPointerException when there is no dialog or the dialog has no window.
        Window window = Objects.requireNonNull(dialog != null ? dialog.getWindow() : null);
        WindowManager.LayoutParams lp = window.getAttributes();
        // These wrap sizes are only provisional; setLayout at the end of the method sets the final
        // size.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        lp.windowAnimations = styleAnim;
        window.setAttributes(lp);
        // A transparent background lets the inflated layout's own background show instead of the
        // window's default one.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //没有单独设置宽度时 自适应填满屏幕宽度
        if (width == 0) {
            // The screen width is stored in the field, so later starts keep it; set width back to
            // 0 to have it recomputed.
            width = CommonUtils.getScreenWidth(getContext());
        }
        if (height == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Example: with no size configured, the window becomes as wide as the screen, with a
        // WRAP_CONTENT height.
        window.setLayout(width, height);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: presenters must exist and be attached before mPresenter is read and
        // before the init hooks, which may use them.
        mPresenterProviders = PresenterProviders.inject(this);
        mPresenterDispatch = new PresenterDispatch(mPresenterProviders);
        mPresenterDispatch.attachView(this);
        mPresenter = getPresenter();
        initView();
        initEvent();
        initData();
    }

    protected P getPresenter() {
        // Returns the presenter at index 0 in PresenterProviders.
        return mPresenterProviders.getPresenter(0);
    }

    protected P getPresenter(int index) {
        return mPresenterProviders.getPresenter(index);
    }

    protected P mPresenter;

    /**
     * The toast and loading hooks do nothing here, so BaseObserver's calls on this view have no
     * visible effect unless a subclass overrides them.
     */
    @Override
    public void showToast(String text) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }


    private Unbinder unBinder;
    private PresenterDispatch mPresenterDispatch;
    private PresenterProviders mPresenterProviders;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches all presenters before the view bindings are released.
        mPresenterDispatch.detachView();
        if (unBinder != null) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract void initView();

    protected abstract int getLayoutId();
}
