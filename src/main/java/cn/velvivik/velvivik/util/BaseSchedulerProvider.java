/*
 * Supplies RxJava schedulers for I/O, UI and computation work. Each is annotated as never null.
 */
package cn.velvivik.velvivik.util;

import android.support.annotation.NonNull;

import rx.Scheduler;

public interface BaseSchedulerProvider {
    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();

    @NonNull
    Scheduler computation();
}
