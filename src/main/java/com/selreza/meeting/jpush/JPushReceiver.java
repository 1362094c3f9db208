/*
 * Handles JPush broadcasts by switching on the intent action. When a custom message's JSON extras
 * carry a non-empty kick field, the user is logged out and sent to LoginActivity. When a
 * notification is opened, this app's task is brought to the front and WebViewActivity opens if a
 * user is logged in; if no task of the app is running, LoginActivity starts instead. The remaining
 * actions are only logged, and any exception is caught and logged.
 */
package com.selreza.meeting.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.socks.library.KLog;
import com.selreza.meeting.activity.LoginActivity;
import com.selreza.meeting.activity.WebViewActivity;
import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.constants.Constants;
import com.selreza.meeting.module.prefs.PreferencesHelper;
import com.selreza.meeting.utils.StringUtils;

import org.json.JSONObject;

import java.util.List;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // A broadcast without extras is ignored for every action, including connection
            // changes.
            if (bundle == null) {
                return;
            }
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                KLog.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                // Parsing throws when extras is null or not JSON, which lands in the final catch
                // and skips the logout.
                JSONObject jsonObject = new JSONObject(extras);
                // optString yields an empty string when the key is absent, so only a message that
                // sets kick to some text triggers logout.
                String kick = jsonObject.optString("kick");
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + msg + "::" + extras);
                if (StringUtils.isNotEmpty(kick)) {
                    // Logout runs in this order: clear the in-memory session, blank the saved
                    // account and password, remove the push alias, then open login.
                    Constants.getInstance().setNull();
                    PreferencesHelper preferencesHelper = new PreferencesHelper();
                    preferencesHelper.setLoginPassword("");
                    preferencesHelper.setLoginAccount("");
                    JPushInterface.deleteAlias(BaseApp.getInstance(), 0);
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    // NEW_TASK lets a receiver context start an activity, and CLEAR_TASK removes
                    // the existing back stack so logged-in screens cannot be reached with Back.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent1);
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 用户点击打开了通知");
                ActivityManager activityManager = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
                // At most 100 running tasks are inspected, and the first whose top activity
                // belongs to this package is taken as the app.
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
                    if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                        //如果栈顶tag 与自己app包名相同，将它转到前台，并不启动新的app
                        activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                        // With no user entity, the task is only brought forward and no page opens.
                        if (null != Constants.getInstance().getUserEntity()) {
                            //App已经启动，处理app业务逻辑
                            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                            JSONObject jsonObject = new JSONObject(extras);
                            Intent intent1 = new Intent(BaseApp.getInstance(), WebViewActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            String jumpUrl = jsonObject.optString("jumpUrl");
                            // A non-empty jumpUrl from the extras wins; otherwise a default notice
                            // page is built from the user's enterprise user id.
                            intent1.putExtra(Constants.INTENT_WEB,
                                    StringUtils.isEmpty(jumpUrl) ?
                                            "https://app.example/h5/#/Notice?userId=" + Constants.getInstance().getUserEntity().getEnterpriseUserId()
                                            : jumpUrl);
                            BaseApp.getInstance().startActivity(intent1);
                        }
                        // Returning stops the loop at the first match and skips the login launch
                        // below.
                        return;
                    }
                }
                Intent launch = new Intent(context, LoginActivity.class);
                // SINGLE_TOP keeps a second LoginActivity from being stacked when one is already
                // on top.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(launch);

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                KLog.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                KLog.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                KLog.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // The log entry records the action name with the error, and the broadcast is otherwise
            // dropped.
            KLog.w(TAG, "[MyReceiver] " + intent.getAction() + " not handled: " + e);
        }
    }

}
