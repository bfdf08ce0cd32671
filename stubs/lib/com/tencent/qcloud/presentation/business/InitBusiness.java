// Stand-in for Tencent's IM demo module (com.tencent.qcloud.presentation, not served): readies the
// in-memory IM of stubs/com/tencent/imsdk.
package com.tencent.qcloud.presentation.business;

import android.content.Context;
import android.util.Log;

import com.tencent.imsdk.TIMManager;

public class InitBusiness {
    private static int appId;

    private InitBusiness() {
    }

    public static void start(Context context, int sdkAppId) {
        appId = sdkAppId;
        TIMManager.getInstance();
        Log.i("InitBusiness", "IM ready for app " + sdkAppId);
    }

    public static int getAppId() {
        return appId;
    }
}
