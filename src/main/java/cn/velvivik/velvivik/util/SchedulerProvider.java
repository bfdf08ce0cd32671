package cn.velvivik.velvivik.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The schedulers the app runs on: io and computation from RxJava, ui on the main thread's looper.
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    private static final Scheduler MAIN_THREAD =
            Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @NonNull
    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @NonNull
    @Override
    public Scheduler ui() {
        return MAIN_THREAD;
    }

    @NonNull
    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

}
