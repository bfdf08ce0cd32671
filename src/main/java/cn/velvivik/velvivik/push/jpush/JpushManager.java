/*
 * Receives JPush results for alias, tag and tag-check operations. Each of the three overrides
 * writes a warning log entry and then hands the message on to the default JPushMessageReceiver
 * handling.
 */
package cn.velvivik.velvivik.push.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Jpush manager
 */
public class JpushManager extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag and message are both empty, so the entry records only that a callback ran.
        Log.w("", "");
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.w("", "");
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.w("", "");
        super.onTagOperatorResult(context, jPushMessage);
    }
}
