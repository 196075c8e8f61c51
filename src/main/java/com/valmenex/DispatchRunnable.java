/*
 * Packages one static call and its three arguments into a Runnable so the call runs later. The
 * constructor stores mode, target, first and second as given, and run casts them to the types that
 * mode's branch needs. So each caller must pair a mode with matching argument types, or run throws
 * ClassCastException. Branches call into Room's QueryInterceptorDatabase, WorkManager's Processor
 * and WorkerUpdater, Crashlytics, Firebase Performance's SessionManager and TransportManager,
 * Remote Config's ConfigGetParameterHandler and several a_2 classes.
 */
package com.valmenex;

import android.content.Context;

import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.common.util.BiConsumer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.List;
import java.util.Map;

public final class DispatchRunnable implements Runnable {
    /**
     * Its type depends on mode: for example a String in modes 0 and 1, a ListenableFuture in mode
     * 2 or a Throwable in mode 8.
     */
    public final Object first;
    public final int mode;
    /**
     * Its type also depends on mode: an Object[] in mode 0, a List in mode 1, and an
     * ApplicationProcessState in modes 10 to 12.
     */
    public final Object second;
    /**
     * Passed as the first parameter of the static call; it is not always an instance of the class
     * owning the method, as in mode 3, where it is a SettableFuture.
     */
    public final Object target;

    public DispatchRunnable(int mode, Object target, Object first, Object second) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        // Modes 0 to 12 each have their own branch; 13 and any other value, negatives included,
        // fall to the default Remote Config branch.
        switch (mode) {
            case 0:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) target, (String) first, (Object[]) second);
                return;
            case 1:
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) target, (String) first, (List) second);
                return;
            case 2:
                Processor.c((Processor) target, (ListenableFuture) first, (WorkerWrapper) second);
                return;
            case 3:
                // Here target is the SettableFuture, first the WorkManagerImpl and second the
                // WorkRequest, unlike most modes, where target is the owner of the static method.
                WorkerUpdater.b((SettableFuture) target, (WorkManagerImpl) first, (WorkRequest) second);
                return;
            case 4:
                com.applovin.exoplayer2.b.g.a_2.f((com.applovin.exoplayer2.b.g.a_2) target, (com.applovin.exoplayer2.v) first,
                        (com.applovin.exoplayer2.c.h) second);
                return;
            case 5:
                com.applovin.exoplayer2.d.g.a_2.a((com.applovin.exoplayer2.d.g.a_2) target, (com.applovin.exoplayer2.d.g) first,
                        (Exception) second);
                return;
            case 6:
                com.applovin.exoplayer2.h.q.a_2.c((com.applovin.exoplayer2.h.q.a_2) target, (com.applovin.exoplayer2.h.q) first,
                        (com.applovin.exoplayer2.h.m) second);
                return;
            case 7:
                com.applovin.exoplayer2.m.n.a_2.c((com.applovin.exoplayer2.m.n.a_2) target, (com.applovin.exoplayer2.v) first,
                        (com.applovin.exoplayer2.c.h) second);
                return;
            case 8:
                CrashlyticsCore.c((CrashlyticsCore) target, (Throwable) first, (Map) second);
                return;
            case 9:
                SessionManager.b((SessionManager) target, (Context) first, (PerfSession) second);
                return;
            case 10:
                // Modes 10, 11 and 12 all go to TransportManager with an ApplicationProcessState
                // as second. They differ only in the metric type cast from first: TraceMetric,
                // NetworkRequestMetric or GaugeMetric.
                TransportManager.f((TransportManager) target, (TraceMetric) first, (ApplicationProcessState) second);
                return;
            case 11:
                TransportManager.e((TransportManager) target, (NetworkRequestMetric) first, (ApplicationProcessState) second);
                return;
            case 12:
                TransportManager.a((TransportManager) target, (GaugeMetric) first, (ApplicationProcessState) second);
                return;
            default:
                // Here target is a BiConsumer rather than the handler itself, and first is a
                // String paired with a ConfigContainer.
                ConfigGetParameterHandler.a((BiConsumer) target, (String) first, (ConfigContainer) second);
                return;
        }
    }
}
