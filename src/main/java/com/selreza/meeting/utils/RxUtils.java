/*
 * Holds reusable RxJava transformers for network calls. rxScheduler runs the work off the main
 * thread, fails early without a connection and delivers results on the main thread. The
 * handleEvent variants unwrap a BaseResponse into its data or turn it into an error that carries
 * the server message. The presenters compose rxScheduler first and then a handleEvent.
 */
package com.selreza.meeting.utils;

import com.selreza.meeting.bean.BaseResponse;
import com.selreza.meeting.constants.Constants;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

  /**
   * 统一线程处理
   */
  public static <T> ObservableTransformer<T, T> rxScheduler() {
    // Subscription runs on the IO pool; a failed network check in doOnSubscribe reaches the
    // observer through onError.
    return observable -> observable.subscribeOn(Schedulers.io())
          .doOnSubscribe(new Consumer<Disposable>() {
            @Override public void accept(Disposable disposable) throws Exception {
              if (!CommonUtils.isNetworkConnected()) {//没有网络直接抛异常
                throw new Exception("网络不可用，请检查网络。");
              }
            }
          })
          .observeOn(AndroidSchedulers.mainThread());
  }

  public static <T> ObservableTransformer<BaseResponse<T>, T> handleEvent(Boolean init) {
    return observable -> observable.flatMap(rBaseResponse -> {
      // Success needs all three conditions: the success status, non-null data and a live
      // connection when the reply arrives. Anything else becomes an error.
      if (rBaseResponse.getStatus() == Constants.HTTP_SUCCESS && rBaseResponse.getData() != null && CommonUtils.isNetworkConnected()) {
        return createData(rBaseResponse.getData());
      } else {
        if (StringUtils.isNotEmpty(rBaseResponse.getMessage())) {
          return Observable.error(new Exception(rBaseResponse.getMessage()));
        }
        // With no server message, the error's message is null.
        return Observable.error(new Exception());
      }

    });
  }

  @SuppressWarnings("unchecked")
  public static <T> ObservableTransformer<BaseResponse<T>, T> handleEvent() {
    return observable -> observable.flatMap(rBaseResponse -> {
      // A status of 701 with a message is treated as success, and the message itself is emitted.
      // The cast to T is unchecked, so the value only fits when T is String.
      if (rBaseResponse.getStatus() == Constants.HTTP_SUCCESS && rBaseResponse.getData() != null && CommonUtils.isNetworkConnected()) {
        return createData(rBaseResponse.getData());
      } else if (rBaseResponse.getStatus() == 701 && StringUtils.isNotEmpty(rBaseResponse.getMessage())) {
        // 701 时把提示信息当作数据下发
        return createData((T) rBaseResponse.getMessage());
      } else {
        if (StringUtils.isNotEmpty(rBaseResponse.getMessage())) {
          return Observable.error(new Exception(rBaseResponse.getMessage()));
        }
        return Observable.error(new Exception());
      }

    });
  }

  @SuppressWarnings("unchecked")
  public static <T> ObservableTransformer<BaseResponse<T>, T> handleEvent(String mes) {
    return observable -> observable.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
      @Override public ObservableSource<T> apply(BaseResponse<T> rBaseResponse) throws Exception {
      // A status of 201 with a non-empty message emits the caller's mes instead of the server
      // text; the server message is used only for the check.
      if (rBaseResponse.getStatus() == Constants.HTTP_SUCCESS && rBaseResponse.getData() != null && CommonUtils.isNetworkConnected()) {
        return createData(rBaseResponse.getData());
      } else if (rBaseResponse.getStatus() == 201 && StringUtils.isNotEmpty(rBaseResponse.getMessage())) {
        // 201 时下发调用方给定的内容
        return createData((T) mes);
      } else {
        if (StringUtils.isNotEmpty(rBaseResponse.getMessage())) {
          return Observable.error(new Exception(rBaseResponse.getMessage()));
        }
        return Observable.error(new Exception());
      }
    }
    });
  }
  /** 生成Observable */
  private static <T> Observable<T> createData(final T t) {
    // Emits the given value once and then completes; anything thrown while emitting is passed to
    // onError.
    return Observable.create(e ->  {
      try {
        e.onNext(t);
        e.onComplete();
      } catch (Exception e1) {
        e.onError(e1);
      }
    });
  }
}
