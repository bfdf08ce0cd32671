// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-memory IM, see TIMManager.
package com.tencent.imsdk;

/** A device's push token with the id of the push service it belongs to. */
public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }

    public long getBussid() {
        return bussid;
    }

    public String getToken() {
        return token;
    }
}
