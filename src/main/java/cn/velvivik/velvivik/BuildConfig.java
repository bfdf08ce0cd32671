package cn.velvivik.velvivik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.velvivik.velvivik";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 1538;
  public static final String VERSION_NAME = "1.2.0";
  public static final String API_ENDPOINT = "https://api.example/";
  public static final String APP_UPDATE_JSON = "https://cdn.example/android/update.json";
  public static final Boolean JPUSH_DEBUG_MODE = false;
  public static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
  public static final Integer TENCENT_ACCOUNT_TYPE = 0;
  public static final Integer TENCENT_APP_ID = 0;
  public static final String GIT_SHA = "769ed416";
}
