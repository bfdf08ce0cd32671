/*
 * Shows a system notification for incoming IM messages. The eagerly created singleton subscribes
 * itself to MessageEvent in its constructor, so loading the class is enough to start receiving
 * events. update forwards each TIMMessage to PushNotify, which builds a notification from the
 * message's offline-push settings. All notifications share one id, so each new one replaces the
 * last, and reset removes it.
 */
package cn.velvivik.velvivik.util.tencent.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.home.TabActivity;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.Observable;
import java.util.Observer;

public class PushUtil implements Observer {

    private static final String TAG = PushUtil.class.getSimpleName();

    /**
     * 通知提醒Id
     */
    private final int pushId = 1;

    /**
     * Because the instance is created at class initialization, the observer registration happens
     * once, on first use of the class.
     */
    private static PushUtil instance = new PushUtil();
    private static int pushNum = 0;

    private PushUtil() {
        /**
         * 注册Activity消息「新消息通知/c2c新消息通知」
         */
        MessageEvent.getInstance().addObserver(this);
    }

    public static PushUtil getInstance() {
        return instance;
    }

    /**
     * Notifies only for group or C2C messages that were not sent by this user, whose receive
     * option is not ReceiveNotNotify, and whose push settings are enabled with a non-empty
     * description.
     */
    private void PushNotify(TIMMessage lastMessage) {
        if (lastMessage != null &&
                (lastMessage.getConversation().getType() == TIMConversationType.Group
                        || lastMessage.getConversation().getType() == TIMConversationType.C2C)) {
            if (!lastMessage.isSelf() && lastMessage.getRecvFlag() != TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
                final TIMMessageOfflinePushSettings settings = lastMessage.getOfflinePushSettings();
                if (settings != null && settings.isEnabled()){
                    // The ext bytes are decoded with the platform default charset. They serve as
                    // the fallback title, the intent extra and the intent action.
                    String extStr = new String(settings.getExt());
                    String des = settings.getDescr();
                    if (!TextUtils.isEmpty(des)){
                        int index = des.indexOf(" ");
                        // without a space there is no title part; the whole text is the content
                        if (index < 0) {
                            index = 0;
                        }
                        // Text before the first space becomes the title, and the rest, with its
                        // leading space, becomes the body. For example, "Ann hi there" gives index
                        // 3, title "Ann" and body " hi there". A description that starts with a
                        // space also gives an empty title, so ext is used.
                        String title =  des.substring(0, index);
                        if (TextUtils.isEmpty(title)){
                            title = extStr;
                        }
                        String descStr = des.substring(index,des.length());
                        NotificationManager nm = (NotificationManager)VelviVikApp.context.getSystemService(Context.NOTIFICATION_SERVICE);
                        Intent noti_intent = new Intent(VelviVikApp.context, TabActivity.class);
                        noti_intent.putExtra("CHAT_CONTENT_NEW_CHAT",extStr);
                        // The action takes part in PendingIntent matching, so a different ext
                        // gives a distinct PendingIntent despite the shared request code 0.
                        noti_intent.setAction(extStr);
                        // The flags clear the existing task and open TabActivity fresh in a new
                        // one.
                        noti_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        PendingIntent contentIntent = PendingIntent.getActivity(VelviVikApp.context, 0, noti_intent, 0);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(VelviVikApp.context);
                        builder.setContentTitle(title)
                                .setContentText(descStr)
                                .setContentIntent(contentIntent)
                                .setTicker(title +" : "+ descStr)
                                .setWhen(System.currentTimeMillis())
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setSmallIcon(R.drawable.ic_push_icon_small);

                        Notification notify = builder.build();
                        // Auto-cancel dismisses the notification when it is tapped.
                        notify.flags |= Notification.FLAG_AUTO_CANCEL;
                        nm.notify(pushId,notify);
                    }
                }
            }
        }
    }

    public static void resetPushNum() {
        // Resets the static counter to zero. PushNotify does not read or change it.
        pushNum = 0;
    }

    /**
     * 清除消息通知
     */
    public void reset(){
        NotificationManager nm = (NotificationManager)VelviVikApp.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the single notification id that PushNotify posts.
        nm.cancel(pushId);
    }

    @Override
    public void update(Observable observable, Object data){
        if (observable instanceof MessageEvent){
            if (data instanceof TIMMessage){
                TIMMessage lastMessage = (TIMMessage)data;
                if (lastMessage != null){
                    PushNotify(lastMessage);
                }
            }
        }
    }
}
