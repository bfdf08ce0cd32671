// Stand-in for Tencent's IM demo module (com.tencent.qcloud.presentation, not served): plain
// sign-in to the in-memory IM of stubs/com/tencent/imsdk.
package com.tencent.qcloud.presentation.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class LoginBusiness {
    private LoginBusiness() {
    }

    public static void loginIm(String identify, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(identify, userSig, callBack);
    }
}
