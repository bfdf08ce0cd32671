// Stand-in for the WeChat app, the host program that the served OpenSDK (com.tencent.mm.opensdk)
// talks to. The SDK only reaches an installed WeChat that carries Tencent's signature, which can't
// be had here, so under Robolectric (robolectric.properties names this shadow) WXAPIFactory hands
// out this plain IWXAPI instead. It plays WeChat's part for sign-in: an auth request is answered
// with a one-time code from the backend stand-in (BackendServer.issueWechatCode) for the WeChat
// account signed in here, delivered to the app's <package>.wxapi.WXEntryActivity, whose
// handleIntent reads it back. Other requests are not answered.
package cn.velvivik.stub.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.velvivik.stub.backend.BackendServer;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WXAPIFactory.class)
public class WeChatStandIn {

    /** The WeChat account (open id) signed in on this device's WeChat. */
    public static String account = "wx-open-id-1";

    private static final String FROM_WECHAT = "cn.velvivik.stub.host.wechat";

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean registerApp(String appId, long flags) {
            return true;
        }

        @Override
        public void unregisterApp() {
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean openWXApp() {
            return false;
        }

        /** Answers an auth request as WeChat does once the user agrees. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (req.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = BackendServer.issueWechatCode(account);
            resp.state = ((SendAuth.Req) req).state;
            resp.transaction = req.transaction;
            Bundle answer = new Bundle();
            resp.toBundle(answer);
            String app = context.getPackageName();
            context.startActivity(new Intent().setClassName(app, app + ".wxapi.WXEntryActivity")
                    .putExtras(answer).putExtra(FROM_WECHAT, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean sendResp(BaseResp resp) {
            return false;
        }

        /** Reads an answer that this stand-in sent; any other intent is not WeChat's. */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.getBooleanExtra(FROM_WECHAT, false)) {
                return false;
            }
            handler.onResp(new SendAuth.Resp(intent.getExtras()));
            return true;
        }

        @Override
        public void detach() {
        }

        @Override
        public void setLogImpl(ILog log) {
        }
    }
}
