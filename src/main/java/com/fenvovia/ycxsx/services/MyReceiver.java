/*
 * Receives JPush broadcasts and branches on the intent action. Only an opened notification leads
 * to anything beyond reading or logging extras. For that action, the JSON in the notification
 * extra is parsed with Gson into a push_bean, and push_intent opens MainActivity in a new task
 * carrying that bean. Any exception during handling, including a malformed payload, is caught and
 * logged, so the broadcast ends without opening anything.
 */
package com.fenvovia.ycxsx.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.bean.push_bean;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光通知的广播接受器
 */
public class MyReceiver extends BroadcastReceiver {
    private String TAG = "sssssssssssssssss";
    private Context mconext;

    public String push_text = "";


    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            // Must be set before push_intent runs, because that method builds its Intent and
            // starts the activity from this field rather than from a parameter.
            mconext = context;
            Bundle bundle = intent.getExtras();
            Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction());
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId + ",,,,,,,,,,,," + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.e(TAG, "hhhhhhh");
                // The raw extra JSON is kept in the public push_text field on this receiver
                // instance as well as being parsed below.
                push_text = bundle.getString("cn.jpush.android.EXTRA");
                Log.e("push_text", String.valueOf(push_text));
                // A payload that does not fit push_bean's shape makes Gson throw a
                // JsonSyntaxException. The outer catch logs it, so no activity is started.
                push_bean bean = new Gson().fromJson(push_text, push_bean.class);
                push_intent(bean);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);

            }
        } catch (Exception e) {
            Log.e("ssssssssss", "解析异常");
        }


    }

    // 打印所有的 intent extra 数据
    private String printBundle(Bundle bundle) {
        // Builds a readable dump of every extra. The notification id is read as an int and the
        // connection flag as a boolean. The extra JSON is expanded into one line per top-level
        // key, and any other key falls back to bundle.get. An empty extra is skipped with an info
        // log, and unparsable extra JSON is logged without stopping the loop over the remaining
        // keys.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, String data) {

    }

    //跳转到activity
    public void push_intent(push_bean pushBean) {
        Log.e("sssssssssss推送", "");
        Intent push_intent = new Intent(mconext, MainActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable accepts push_bean here, so the bean travels whole as a Serializable
        // extra under the key push_bean.
        bundle.putSerializable("push_bean", pushBean);
        push_intent.putExtras(bundle);
        // A receiver's context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from a non-Activity context.
        push_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mconext.startActivity(push_intent);

    }


}
