/*
 * Immutable result of an update check: the offered version code, whether the update is forced, and
 * the APK URL. All three are set once in the constructor and only read afterward.
 */
package cn.velvivik.velvivik.data.model;

public class AppHasUpdate {

    private final int versionCode;
    private final boolean forceUpdate;
    private final String apkUrl;

    public AppHasUpdate(int versionCode, boolean forceUpdate, String apkUrl) {
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
        this.apkUrl = apkUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
