// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-memory IM, see TIMManager.
package com.tencent.imsdk;

/** What a push for the message shows when the receiver is offline. */
public class TIMMessageOfflinePushSettings {
    private boolean enabled = true;
    private String descr;
    private byte[] ext;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }
}
