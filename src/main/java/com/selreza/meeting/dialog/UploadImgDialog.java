/*
 * Shows a dialog that lets the user take a photo or pick one image from the gallery through
 * PictureSelector, then reports the compressed file path to a listener. Clicks on the three bound
 * frames reach onViewClicked. Two of them start PictureSelector with this fragment as the result
 * target, and the third dismisses the dialog. The chosen image comes back through
 * OnFragmentResult, which reads the first LocalMedia and calls the DialogItemListener set by
 * setDialogItemListener. The base class's view, data and event hooks are left empty.
 */
package com.selreza.meeting.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selreza.meeting.R;
import com.selreza.meeting.base.BaseDialogFragment;
import com.selreza.meeting.listener.DialogItemListener;
import com.selreza.meeting.listener.OnFragmentResultListener;

import java.util.List;

public class UploadImgDialog extends BaseDialogFragment implements OnFragmentResultListener {

    @BindView(R.id.fl_dialog_picture_shot)
    FrameLayout mPictureShot;
    @BindView(R.id.fl_dialog_picture_photo)
    FrameLayout mPicturePhoto;
    @BindView(R.id.cl_dialog_picture_cancel)
    FrameLayout mCancel;
    private String filePath;

    /**
     * The arguments are an empty Bundle, so the dialog carries no configuration of its own.
     */
    public static UploadImgDialog newInstance() {

        Bundle bundle = new Bundle();
        UploadImgDialog fragment = new UploadImgDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_picture_selcet;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.fl_dialog_picture_shot, R.id.fl_dialog_picture_photo, R.id.cl_dialog_picture_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Camera capture asks for compression at quality 40 and returns under CHOOSE_REQUEST,
            // the same code the gallery path uses.
            case R.id.fl_dialog_picture_shot:
                //相机选择
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .cropCompressQuality(40)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            // Gallery picking uses single selection with at most one image, shows four images per
            // row and enables preview.
            case R.id.fl_dialog_picture_photo:
                //图库选择
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(0)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .compress(true)
                        .cropCompressQuality(40)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.cl_dialog_picture_cancel:

                dismiss();
                break;
        }
    }

    /**
     * The request code is not compared, so every RESULT_OK delivered here is read as a
     * PictureSelector result, and all other result codes are ignored.
     */
    @Override
    public void OnFragmentResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的,压缩路径是最为准确的,注意: 音频和视频不参与压缩
            if (selectList != null && selectList.size() != 0) {
                // Only the first item counts, and its compressed path is passed on because both
                // picking paths enabled compression.
                dialogItemListener.itemClick(selectList.get(0).getCompressPath());
            }
        }
    }

    private DialogItemListener dialogItemListener;

    /**
     * Returns this so the listener can be chained after newInstance.
     */
    public UploadImgDialog setDialogItemListener(DialogItemListener dialogItemListener) {
        this.dialogItemListener = dialogItemListener;
        return this;
    }
}
