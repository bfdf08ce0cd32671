/*
 * Uploads every stored pending look one after another on the IntentService worker thread, and lets
 * a local broadcast cancel any of them. onHandleIntent loads the list, and startUnlessCancelled
 * prepares each request under a shared lock. The cancel receiver runs on the main thread and uses
 * the same lock to see which look is uploading, then either cancels its call or marks a queued
 * look. Successful uploads are removed from storage; immediate-advice looks get a delayed reminder
 * alarm, and the rest are broadcast together when the pass ends.
 */
package cn.velvivik.velvivik.look.creation;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.network.LookCreationResponse;
import cn.velvivik.velvivik.push.PushReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class LookPendingService extends IntentService {

    /**
     * Cancellations arrive through LocalBroadcastManager under this action, with the look to
     * cancel in the "FAS_LOOK" extra.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter("PENDING_LOOK_CANCEL");

    private AlarmManager alarmManager;

    @Inject
    DataStoreRepository storeRepository;
    @Inject
    DataProvider dataProvider;
    @Inject
    Tracker tracker;

    /**
     * Guards pendingLooks, pendingLook and call, which the worker thread writes and the receiver
     * reads.
     */
    private final Object lock = new Object();

    /**
     * Stays null until the first onHandleIntent, so a cancel that arrives before then is ignored.
     */
    private volatile List<PendingLook> pendingLooks;
    /**
     * The look whose request is held in call; it is set only in startUnlessCancelled.
     */
    private PendingLook pendingLook;
    private Call<LookCreationResponse> call;

    public LookPendingService() {
        super(LookPendingService.class.getName());
    }

    private final BroadcastReceiver cancelLookCreationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PendingLook cancellation = intent.getParcelableExtra("FAS_LOOK");
            synchronized (lock) {
                if (pendingLooks == null) {
                    return;
                }
                // Cancelling the running call makes the blocking execute() on the worker thread
                // throw IOException, which onHandleIntent logs before moving on.
                if (cancellation.equals(pendingLook)) {
                    call.cancel();
                }
                // indexOf matches with PendingLook.equals, which compares every field including
                // the cancel flag; a marked queued look is then skipped by startUnlessCancelled.
                int i = pendingLooks.indexOf(cancellation);
                if (i >= 0) {
                    pendingLooks.get(i).cancel();
                }
            }
        }
    };

    /**
     * Schedules a "pushy.me" broadcast to PushReceiver 300000 ms (five minutes) from now. Its push
     * payload carries the look id and, if the look has media, the URL of the first one.
     * ELAPSED_REALTIME_WAKEUP counts time spent asleep and wakes the device.
     */
    private void delayImmediateAdviceNotification(Look look) {
        Intent pushMessageIntent = new Intent("pushy.me");
        // PushReceiver reads a push's fields from the JSON under JPush's extra key.
        pushMessageIntent.setClass(this, PushReceiver.class);
        final JSONObject payload = new JSONObject();
        try {
            payload.put("type", "NEW_IMMEDIATE_ADVICE_RESULT");
            payload.put("lookId", look.getLookId());

            // Without media, the payload simply has no lookMediaUrl field.
            if ((look.getLookMedias() != null) && (!look.getLookMedias().isEmpty())) {
                payload.put("lookMediaUrl", look.getLookMedias().get(0).getUrl());
            }
        } catch (JSONException e) {
            Timber.e(e, "Cannot build the immediate advice reminder");
            // If the payload cannot be built, no alarm is set.
            return;
        }
        pushMessageIntent.putExtra("cn.jpush.android.EXTRA", payload.toString());

        // Building the immediate advice pending intent
        PendingIntent i = PendingIntent.getBroadcast(
                this, (int) System.currentTimeMillis(), pushMessageIntent, PendingIntent.FLAG_ONE_SHOT);

        // Unique request code keeps earlier pending intents from being replaced
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + Constant.PUSH_IMMEDIATE_ADVICE_RESULT_DELAY,
                i);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run before onHandleIntent uses storeRepository, dataProvider or tracker.
        VelviVikApp.get(this).component().inject(this);
        // The receiver stays registered for the whole life of the service and is removed in
        // onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(cancelLookCreationReceiver, INTENT_FILTER);

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    }

    /**
     * The flag is checked and the call created in one locked block, so a cancel is either seen
     * here or lands after call is set, where the receiver can cancel it. Returns false, creating
     * no call, for a look already marked cancelled.
     */
    private boolean startUnlessCancelled(PendingLook look) {
        synchronized (lock) {
            if (look.isCancel()) {
                return false;
            }
            pendingLook = look;
            call = dataProvider.createLook(look.getImagePath(), look.getUserId(), look.getTitle(),
                    look.isImmediateAdvice());
            return true;
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelLookCreationReceiver);
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Response<LookCreationResponse> response;

        // The receiver marks looks in this same list object.
        pendingLooks = storeRepository.getPendingLooks();
        final List<Look> publicPendingLooks = new ArrayList<>();
        for (PendingLook pendingLook : pendingLooks) {
            if (startUnlessCancelled(pendingLook)) {
                try {
                    long start = System.currentTimeMillis();
                    // Runs outside the lock so the receiver can cancel while the request blocks;
                    // the latency logged is the wall-clock milliseconds around execute().
                    response = call.execute();
                    tracker.logLatencyPostLook(System.currentTimeMillis() - start);

                    // Success needs a body with no errors; any other outcome leaves the look in
                    // storage, so the next onHandleIntent loads it again.
                    if (response.body() != null && response.body().getErrors() == null) {
                        Look look = response.body().getResult();

                        if (pendingLook.isImmediateAdvice()) {
                            delayImmediateAdviceNotification(look);
                        } else {
                            publicPendingLooks.add(look);
                        }
                        storeRepository.removePendingLook(pendingLook);

                        if (look.getMentions() != null) {
                            // Logs one tracking event per mention, so three mentions log
                            // LOOK_DESCRIPTION three times.
                            for (int i=0; i<look.getMentions().size(); i++ ) {
                                tracker.logMentionUsername("LOOK_DESCRIPTION");
                            }
                        }
                    } else {
                        if (response.body() != null) {
                            Timber.e("Cannot create look %s", response.body().getErrors());
                        } else {
                            Timber.e("Cannot create look %s", response.errorBody().string());
                        }
                    }
                } catch (IOException e) {
                    Timber.e(e, "Cannot create look %s", pendingLook.getTitle());
                }
            }
        }
        // Sent after every pass, with an empty list when no public look was created; the cast
        // holds because the list was created as an ArrayList.
        Intent i = new Intent("PENDING_LOOKS_CREATED");
        i.putParcelableArrayListExtra("FAS_LOOK", (ArrayList<? extends Parcelable>) publicPendingLooks);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }
}
