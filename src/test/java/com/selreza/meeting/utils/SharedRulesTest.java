package com.selreza.meeting.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selreza.meeting.AppTestCase;
import com.selreza.meeting.activity.LoginActivity;
import com.selreza.meeting.activity.WebViewActivity;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.base.BaseObserver;
import com.selreza.meeting.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

public class SharedRulesTest extends AppTestCase {

    /** An answer as the server sends it. */
    private static Observable<BaseResponse<String>> answer(String json) {
        return Observable.just(new Gson().<BaseResponse<String>>fromJson(json, new TypeToken<BaseResponse<String>>() {}.getType()));
    }

    @Test
    public void handleEventPassesDataAndMessagesAndFailsOtherwise() {
        answer("{\"status\":200,\"message\":\"成功\",\"data\":\"d\"}").compose(RxUtils.handleEvent()).test().assertValue("d");
        answer("{\"status\":701,\"message\":\"两次输入的密码不一致\"}").compose(RxUtils.handleEvent()).test().assertValue("两次输入的密码不一致");
        answer("{\"status\":201,\"message\":\"已存在\"}").compose(RxUtils.handleEvent("1")).test().assertValue("1");
        answer("{\"status\":500,\"message\":\"账号或密码错误\"}").compose(RxUtils.handleEvent()).test()
                .assertError(e -> "账号或密码错误".equals(e.getMessage()));
        answer("{\"status\":201,\"message\":\"已存在\"}").compose(RxUtils.handleEvent(true)).test()
                .assertError(e -> "已存在".equals(e.getMessage()));
    }

    @Test
    public void noNetworkFailsBeforeTheCall() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AtomicBoolean called = new AtomicBoolean();
        TestObserver<String> t = Observable.fromCallable(() -> { called.set(true); return "x"; })
                .compose(RxUtils.<String>rxScheduler()).test();
        waitUntil(() -> t.errorCount() == 1);
        t.assertError(e -> "网络不可用，请检查网络。".equals(e.getMessage()));
        assertFalse(called.get());
    }

    /** A screen with no request of its own. */
    private static WebViewActivity screen() {
        return launch(WebViewActivity.class, new Intent(BaseApp.getInstance(), WebViewActivity.class)
                .putExtra("web", "https://app.example/h5/#/Help?helpType=5"));
    }

    @Test
    public void baseObserverShowsLoadingThenToastsTheError() {
        WebViewActivity page = screen();
        answer("{\"status\":500,\"message\":\"账号或密码错误\"}").compose(RxUtils.rxScheduler()).compose(RxUtils.handleEvent())
                .subscribeWith(new BaseObserver<String>(page) {});
        page.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        awaitToast("账号或密码错误");
        assertNull(page.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    @Test
    public void baseObserverSends700BackToLogin() {
        WebViewActivity page = screen();
        answer("{\"status\":700,\"message\":\"700\"}").compose(RxUtils.handleEvent())
                .subscribeWith(new BaseObserver<String>(page) {});
        assertTrue(page.isFinishing());
        awaitStarted(page, LoginActivity.class);
    }
}
