// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-memory IM, see TIMManager.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    /** The same user signed in elsewhere. */
    void onForceOffline();

    /** The signature the user signed in with has expired. */
    void onUserSigExpired();
}
