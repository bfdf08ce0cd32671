package cn.velvivik.velvivik.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.velvivik.velvivik.BuildConfig;
import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.login.LoginActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

/**
 * Started by WeChat with the answer to an auth request. The code (or the error) goes to the login
 * screen, or, while a WeChat account is being linked for a redemption, to the tab screen whose
 * credit overview reads it in onNewIntent.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Set by the credit overview before its auth request and reset by the login screen before
     * its own.
     */
    public static boolean isRedemptionPhase = false;

    private IWXAPI wechatApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wechatApi = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID, false);
        if (!wechatApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!wechatApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            final Intent intent;
            if (isRedemptionPhase) {
                intent = new Intent(this, TabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra(Constant.WECHAT_CODE, ((SendAuth.Resp) baseResp).code);
            } else {
                Timber.w("WeChat auth failed: %d %s", baseResp.errCode, baseResp.errStr);
                intent.putExtra(Constant.WECHAT_ERROR, String.valueOf(baseResp.errCode));
            }
            startActivity(intent);
        }
        finish();
    }
}
