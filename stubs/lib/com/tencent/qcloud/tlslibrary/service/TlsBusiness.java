// Stand-in for Tencent's TLS sign-in module (com.tencent.qcloud.tlslibrary, not served): sign-in
// here is plain (see LoginBusiness), so this only keeps the app's ids.
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;
import android.util.Log;

public class TlsBusiness {
    private static int appId;
    private static int accountType;

    private TlsBusiness() {
    }

    public static void init(Context context, int sdkAppId, int accountType) {
        TlsBusiness.appId = sdkAppId;
        TlsBusiness.accountType = accountType;
        Log.i("TlsBusiness", "sign-in for app " + sdkAppId + ", account type " + accountType);
    }
}
