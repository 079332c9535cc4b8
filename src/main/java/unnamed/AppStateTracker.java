/*
 * Follows activity lifecycle callbacks to time how long the app spends in the foreground and
 * background, and records a screen trace with frame counters for each started activity, sending
 * results through Firebase Performance. resumedActivities holds the activities that are resumed
 * and not yet stopped: the first resume starts the foreground timer, and the last stop logs the
 * foreground span and moves appState to BACKGROUND. Weakly held listeners hear every state change,
 * and counts from incrementCounter are added to the next logged trace. The started, stopped and
 * resumed handlers are synchronized on the tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AppStateTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built tracker.
     */
    public static volatile AppStateTracker instance;
    public static final AndroidLogger logger = AndroidLogger.e();
    public Timer backgroundTimer;
    public final boolean enabled;
    public Timer foregroundTimer;
    public final TransportManager transport;
    public final ConfigResolver configManager;
    public final Placeholder20 clock;
    /**
     * Activities resumed but not yet stopped, with weak keys and the value true. Only whether it
     * is empty matters: empty means the app is in the background.
     */
    public final WeakHashMap resumedActivities;
    public final WeakHashMap frameRecorders;
    public final WeakHashMap fragmentCallbacks;
    /**
     * Holds the screen trace started in onActivityStarted until stopScreenTrace removes it.
     */
    public final WeakHashMap screenTraces;
    /**
     * Maps a counter name to a Long count, guarded by its own monitor; logTrace flushes and clears
     * it.
     */
    public final HashMap traceCounters;
    /**
     * The set of app state listeners. NOTE: make sure all access to it is synchronized.
     */
    public final HashSet appStateListeners;
    /**
     * Held strongly, unlike appStateListeners, and iterated under the appStateListeners lock.
     */
    public HashSet foregroundListeners;
    /**
     * logTrace reads and zeroes this atomically and reports a nonzero value as the
     * TRACE_STARTED_NOT_STOPPED counter.
     */
    public final AtomicInteger unfinishedTraceCount;
    public ApplicationProcessState appState = ApplicationProcessState.BACKGROUND;
    public boolean frameMetricsEnabled = false;
    /**
     * True until the first resume, which has no earlier background span and so skips the
     * background trace.
     */
    public boolean firstForeground = true;

    public AppStateTracker(TransportManager transport, Placeholder20 clock) {
        ConfigResolver configResolver = ConfigResolver.e();
        AndroidLogger frameMetricsLogger = FrameMetricsTracker.logger;
        resumedActivities = new WeakHashMap<>();
        frameRecorders = new WeakHashMap<>();
        fragmentCallbacks = new WeakHashMap<>();
        screenTraces = new WeakHashMap<>();
        traceCounters = new HashMap<>();
        appStateListeners = new HashSet<>();
        foregroundListeners = new HashSet<>();
        unfinishedTraceCount = new AtomicInteger(0);
        this.transport = transport;
        this.clock = clock;
        this.configManager = configResolver;
        enabled = true;
    }

    public static AppStateTracker getInstance() {
        if (instance == null) {
            synchronized (AppStateTracker.class) {
                if (instance == null) {
                    // The first caller builds the single tracker; the inner null check stops a
                    // thread that waited on the lock from building another.
                    instance = new AppStateTracker(TransportManager.a_4, new Placeholder20());
                }
            }
        }
        return instance;
    }

    public final void incrementCounter(String name) {
        // Uses the same lock as logTrace's copy-and-clear, so an increment is not lost between the
        // two. Example: two calls with name x leave x at 2.
        synchronized (traceCounters) {
            Long counterValue = (Long) traceCounters.get(name);
            if (counterValue == null) {
                traceCounters.put(name, 1L);
            } else {
                traceCounters.put(name, counterValue + 1L);
            }
        }
    }

    public final void stopScreenTrace(Activity activity) {
        Trace trace = (Trace) screenTraces.get(activity);
        if (trace == null) {
            return;
        }
        // Removed first, so a second stop for the same activity returns at the null check above.
        screenTraces.remove(activity);
        // A tracker exists here because onActivityStarted registers one before it stores any
        // trace.
        FrameMetricsTracker frameMetricsTracker = (FrameMetricsTracker) frameRecorders.get(activity);
        Optional2 frameMetricsOptional;
        stopTracking: {
            if (!frameMetricsTracker.recording) {
                FrameMetricsTracker.logger.a("Cannot stop because no recording was started");
                frameMetricsOptional = new Optional2<>();
            } else {
                if (!frameMetricsTracker.subTraces.isEmpty()) {
                    FrameMetricsTracker.logger.a("Sub-recordings are still ongoing! Sub-recordings should be stopped first before stopping Activity screen trace.");
                    frameMetricsTracker.subTraces.clear();
                }
                // The snapshot is taken before the aggregator releases the activity; if that
                // release throws IllegalArgumentException, the snapshot is discarded and the frame
                // data counts as missing.
                frameMetricsOptional = frameMetricsTracker.snapshot();
                try {
                    frameMetricsTracker.frameMetricsAggregator.c(frameMetricsTracker.activity);
                } catch (IllegalArgumentException e) {
                    FrameMetricsTracker.logger.i("View not hardware accelerated. Unable to collect FrameMetrics. %s", e.toString());
                    frameMetricsOptional = new Optional2<>();
                    frameMetricsTracker.frameMetricsAggregator.d();
                    frameMetricsTracker.recording = false;
                    // The reset and the recording flag update are done above; the block is left
                    // with no data.
                    break stopTracking;
                }
                frameMetricsTracker.frameMetricsAggregator.d();
                frameMetricsTracker.recording = false;
            }
        }
        if (!frameMetricsOptional.isPresent()) {
            logger.i("Failed to record frame data for %s.", activity.getClass().getSimpleName());
            // By this point the trace has already left screenTraces, and this path returns without
            // calling stop() on it.
            return;
        }
        // Counters are added before stop() so they are part of the stopped trace.
        ScreenTraceUtil.addFrameCounters(trace, (FrameStatsCalculator.FrameStats) frameMetricsOptional.getValue());
        trace.stop();
    }

    public final void logTrace(String name, Timer startTimer, Timer stopTimer) {
        // When the config check fails, nothing is built and traceCounters keep their values for a
        // later trace.
        if (!configManager.p()) {
            return;
        }
        TraceMetric.Builder metricBuilder = TraceMetric.Z();
        metricBuilder.A(name);
        metricBuilder.y(startTimer.a);
        metricBuilder.z(startTimer.b(stopTimer));
        PerfSession perfSession = SessionManager.getInstance().perfSession().a();
        metricBuilder.t();
        TraceMetric.L((TraceMetric) metricBuilder.b_5, perfSession);
        // Example: counters {a=2} with 3 unfinished traces give this metric a=2 and
        // TRACE_STARTED_NOT_STOPPED=3, and both then reset.
        int tsnapCount = unfinishedTraceCount.getAndSet(0);
        synchronized (traceCounters) {
            metricBuilder.t();
            TraceMetric.H((TraceMetric) metricBuilder.b_5).putAll(traceCounters);
            if (tsnapCount != 0) {
                String tsnapName = TraceNames.CounterName.TRACE_STARTED_NOT_STOPPED.toString();
                metricBuilder.t();
                TraceMetric.H((TraceMetric) metricBuilder.b_5).put(tsnapName, (long) tsnapCount);
            }
            // The copy and the clear share one lock, so an increment is counted in one metric, not
            // two.
            traceCounters.clear();
        }
        TransportManager transport = this.transport;
        TraceMetric metric = (TraceMetric) metricBuilder.r();
        ApplicationProcessState appState = ApplicationProcessState.FOREGROUND_BACKGROUND;
        // The built metric goes to transport.a_20 for sending, tagged FOREGROUND_BACKGROUND.
        transport.a_20.execute(new TaskRunnable3(8, transport, metric, appState));
    }

    public final void registerFragmentCallbacks(Activity activity) {
        // Same guard as in onActivityStarted, so no tracker is created while the config blocks
        // collection.
        if (!enabled || !configManager.p()) {
            return;
        }
        FrameMetricsTracker frameMetricsTracker = new FrameMetricsTracker(activity);
        frameRecorders.put(activity, frameMetricsTracker);
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            FragmentLifecycleTracker fragmentLifecycleTracker = new FragmentLifecycleTracker(clock, transport, this, frameMetricsTracker);
            // Kept so that onActivityDestroyed can take the same callbacks off the
            // FragmentManager.
            fragmentCallbacks.put(activity, fragmentLifecycleTracker);
            ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().W(fragmentLifecycleTracker);
        }
    }

    public final void updateAppState(ApplicationProcessState newAppState) {
        // appState is assigned before listeners run, so a listener that reads it sees the new
        // value.
        appState = newAppState;
        synchronized (appStateListeners) {
            Iterator iterator = appStateListeners.iterator();
            while (iterator.hasNext()) {
                AppStateListener listener = (AppStateListener) ((WeakReference) iterator.next()).get();
                if (listener != null) {
                    // Listeners run with the set's lock held; a listener that adds to or removes
                    // from appStateListeners inside this callback would break the iteration.
                    listener.onUpdateAppState(appState);
                } else {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        registerFragmentCallbacks(activity);
    }

    @Override
    public final synchronized void onActivityStarted(Activity activity) {
        if (enabled && configManager.p()) {
            if (!frameRecorders.containsKey(activity)) {
                // Covers activities that have no tracker yet, for example when the config check
                // failed at create time.
                registerFragmentCallbacks(activity);
            }
            FrameMetricsTracker frameMetricsTracker = (FrameMetricsTracker) frameRecorders.get(activity);
            if (frameMetricsTracker.recording) {
                FrameMetricsTracker.logger.b("FrameMetricsAggregator is already recording %s", frameMetricsTracker.activity.getClass().getSimpleName());
            } else {
                frameMetricsTracker.frameMetricsAggregator.a(frameMetricsTracker.activity);
                frameMetricsTracker.recording = true;
            }
            // The name is _st_ plus the simple class name, e.g. _st_MainActivity; any trace
            // already stored for this activity is overwritten.
            Trace trace = new Trace("_st_" + activity.getClass().getSimpleName(), transport, clock, this);
            trace.start();
            screenTraces.put(activity, trace);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final synchronized void onActivityStopped(Activity activity) {
        if (enabled) {
            stopScreenTrace(activity);
        }
        // The containsKey check keeps a stop for an activity that was never resumed from changing
        // the app state.
        if (resumedActivities.containsKey(activity)) {
            resumedActivities.remove(activity);
            if (resumedActivities.isEmpty()) {
                clock.getClass();
                // The last activity's stop time ends the foreground span and becomes the start of
                // the next background span.
                backgroundTimer = new Timer();
                logTrace(TraceNames.TraceName.FOREGROUND_TRACE_NAME.toString(), foregroundTimer, backgroundTimer);
                updateAppState(ApplicationProcessState.BACKGROUND);
            }
        }
    }

    @Override
    public final synchronized void onActivityResumed(Activity activity) {
        // Only the step from no resumed activity to one starts a foreground span; later resumes
        // just join the map. Example: A resumes, B resumes, A stops, B stops, which gives one
        // foreground trace, logged at B's stop.
        if (resumedActivities.isEmpty()) {
            clock.getClass();
            foregroundTimer = new Timer();
            resumedActivities.put(activity, true);
            // The first foreground has no background span to report, so it notifies the foreground
            // listeners instead of calling logTrace.
            if (firstForeground) {
                updateAppState(ApplicationProcessState.FOREGROUND);
                synchronized (appStateListeners) {
                    Iterator iterator = foregroundListeners.iterator();
                    while (iterator.hasNext()) {
                        ForegroundListener listener = (ForegroundListener) iterator.next();
                        if (listener != null) {
                            listener.onForeground();
                        }
                    }
                }
                firstForeground = false;
            } else {
                // The background span runs from the last stop's backgroundTimer to the
                // foregroundTimer set just above.
                logTrace(TraceNames.TraceName.BACKGROUND_TRACE_NAME.toString(), backgroundTimer, foregroundTimer);
                updateAppState(ApplicationProcessState.FOREGROUND);
            }
        } else {
            resumedActivities.put(activity, true);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        frameRecorders.remove(activity);
        if (fragmentCallbacks.containsKey(activity)) {
            // The cast holds because fragmentCallbacks only gets entries for FragmentActivity
            // instances.
            androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) activity;
            androidx.fragment.app.FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks callbacks =
                    (androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks) fragmentCallbacks.remove(activity);
            fragmentManager.j0(callbacks);
        }
    }

    /**
     * Called after appState has been assigned the new value.
     */
    public interface AppStateListener {
        void onUpdateAppState(ApplicationProcessState appStateUpdate);
    }

    /**
     * Called only during the tracker's first foreground transition.
     */
    public interface ForegroundListener {
        void onForeground();
    }
}
