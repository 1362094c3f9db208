/*
 * Uploads the file at a given path through DataManager and hands the returned string to the view
 * once the reply is unwrapped on the main thread. The result is dropped if the view has gone.
 */
package com.selreza.meeting.presenter;

import com.selreza.meeting.base.BaseObserver;
import com.selreza.meeting.base.presenter.BasePresenter;
import com.selreza.meeting.contract.UploadContract;
import com.selreza.meeting.module.DataManager;
import com.selreza.meeting.utils.RxUtils;

import javax.inject.Inject;

public class UploadPresenter extends BasePresenter<UploadContract.View> implements UploadContract.Presenter {

  @Inject
  public UploadPresenter(DataManager dataManager) {
    super(dataManager);
  }

  @Override
  public void upload(String path) {
    addSubscribe(mDataManager.upload(path)
          .compose(RxUtils.rxScheduler())
          .compose(RxUtils.handleEvent(true))
          .filter(o -> mView != null)
          .subscribeWith(new BaseObserver<String>(mView) {
            @Override public void onNext(String s) {
              super.onNext(s);
              mView.upload(s);
            }
          }));
  }
}
