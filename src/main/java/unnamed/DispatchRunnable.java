/*
 * Runs one deferred action on a payload object, chosen by caseId; both are fixed at construction,
 * and run casts the payload to the type its case expects, so a mismatched pair fails with
 * ClassCastException only when run executes. Most cases check the payload with
 * Intrinsics.checkNotNullParameter before acting, and several wrap their work so that any
 * Throwable is handed to CrashShieldHandler.a instead of leaving run. Some cases do not finish
 * their work inside run but hand a follow-up to an executor or a Handler, so its effect comes
 * later.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;
import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.brinetia.common.component.layout.constraintLayout.ShrinkableConstraintLayout;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.app.AppState;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.model.models.game.LevelUp;
import com.brinetia.brinetia.recycler.viewHolder.game.PinnedGameViewHolder;
import com.brinetia.brinetia.view.activity.game.SearchGamesActivity;
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusLevelUpActivity;
import com.brinetia.brinetia.view.activity.signUp.LoadActivity;
import com.brinetia.brinetia.view.activity.signUp.UserAgreementUpdateActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Runs one of several deferred actions on its payload, selected by {@code caseId}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Target of whichever case caseId selects; its runtime type must be the one that case casts
     * to.
     */
    public final Object payload;
    /**
     * Case number read by run; 0 and 2 to 28 have their own cases, any other value reaches the
     * default.
     */
    public final int caseId;

    @Override
    public void run() {
        // No case falls through: each ends in break, return or a throw, so one action runs per
        // call.
        switch (caseId) {
            case 0:
                androidx.compose.material.ripple.s.a((androidx.compose.material.ripple.s) payload);
                break;
            case 2: {
                final FlushReason reason = (FlushReason) payload;
                String TAG = AppEventQueue.a_4;

                // If CrashShieldHandler.b returns true for AppEventQueue, run returns without
                // touching the reason; otherwise AppEventQueue.d receives it.
                if (CrashShieldHandler.b(AppEventQueue.class)) {
                    return;
                }

                try {
                    // Because this sits inside the try, the exception checkNotNullParameter throws
                    // for a null reason also goes to CrashShieldHandler.a rather than out of run.
                    Intrinsics.checkNotNullParameter(reason, "$reason");
                    AppEventQueue.d(reason);
                } catch (final Throwable th) {
                    CrashShieldHandler.a(AppEventQueue.class, th);
                }
                break;
            }
            case 3: {
                final Bundle bundle = (Bundle) payload;
                final UserDataStore instance = UserDataStore.a_4;
                // Same guard as case 2, keyed on the UserDataStore class.
                if (CrashShieldHandler.b(UserDataStore.class)) {
                    return;
                }

                try {
                    // When UserDataStore.a_7.get() is false, a warning is logged and
                    // UserDataStore.a_4.b() runs first, so e(bundle) never runs ahead of that
                    // call.
                    if (!UserDataStore.a_7.get()) {
                        Log.w(UserDataStore.a_6, "initStore should have been called before calling setUserData");
                        UserDataStore.a_4.b();
                    }

                    final UserDataStore userDataStore = UserDataStore.a_4;
                    userDataStore.e(bundle);

                    final Utility utility = Utility.a_4;
                    // After e(bundle), the two f calls store Utility.D of UserDataStore.a_8 and
                    // then of UserDataStore.b, under the userData and internalUserData keys.
                    userDataStore.f("com.facebook.appevents.UserDataStore.userData", Utility.D(UserDataStore.a_8));
                    userDataStore.f("com.facebook.appevents.UserDataStore.internalUserData", Utility.D(UserDataStore.b));
                } catch (final Throwable th) {
                    CrashShieldHandler.a(UserDataStore.class, th);
                }
                break;
            }
            case 4: {
                final GraphRequest request = (GraphRequest) payload;

                AppEventsConversionsAPITransformerWebRequests.a(request);
                break;
            }
            case 5: {
                final CodelessMatcher matcher = (CodelessMatcher) payload;

                CodelessMatcher.Companion companion = CodelessMatcher.a_4;

                // Guarded like case 2: nothing runs when CrashShieldHandler.b is true for
                // CodelessMatcher, and a Throwable from matcher.b() goes to CrashShieldHandler.a.
                if (CrashShieldHandler.b(CodelessMatcher.class)) {
                    return;
                }

                try {
                    Intrinsics.checkNotNullParameter(matcher, "this$0");
                    matcher.b();
                } catch (final Throwable th) {
                    CrashShieldHandler.a(CodelessMatcher.class, th);
                }
                break;
            }
            case 6: {
                ViewObserver viewObserver = (ViewObserver) payload;

                ViewObserver.Companion companion = ViewObserver.a;
                // Two handlers nest here: an Exception thrown while walking views is swallowed
                // with no report, while the null check sits outside that inner try, so its
                // failure, like any Error, reaches CrashShieldHandler.a.
                if (CrashShieldHandler.b(ViewObserver.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(viewObserver, "this$0");
                    try {
                        // viewObserver.a_6.get() is read twice, once for AppEventUtility.b and
                        // once for the activity; the walk over SuggestedEventViewHierarchy.a(view)
                        // runs only when both results are non-null.
                        View view = AppEventUtility.b((Activity) viewObserver.a_6.get());
                        Activity activity = (Activity) viewObserver.a_6.get();
                        if (view != null && activity != null) {
                            for (View v : SuggestedEventViewHierarchy.a(view)) {
                                // Views for which SensitiveUserDataUtils.b returns true are
                                // skipped before their name is read.
                                if (!SensitiveUserDataUtils.b(v)) {
                                    String viewName = SuggestedEventViewHierarchy.d(v);
                                    // Only names of 1 to 300 characters pass: an empty or a
                                    // 301-character name is skipped, while a 300-character name
                                    // goes to ViewOnClickListener.Companion.b with the root view
                                    // and the activity's local class name.
                                    if (viewName.length() > 0 && viewName.length() <= 300) {
                                        ViewOnClickListener.Companion listenerCompanion = ViewOnClickListener.a;

                                        String activityName = activity.getLocalClassName();
                                        Intrinsics.checkNotNullExpressionValue(activityName, "activity.localClassName");

                                        listenerCompanion.getClass();
                                        ViewOnClickListener.Companion.b(v, view, activityName);
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.a(ViewObserver.class, th);
                }
                break;
            }
            case 7: {
                FacebookWebFallbackDialog dialog = (FacebookWebFallbackDialog) payload;

                FacebookWebFallbackDialog.f(dialog);

                break;
            }
            case 8: {
                FetchedAppGateKeepersManager.Callback callback = (FetchedAppGateKeepersManager.Callback) payload;
                FetchedAppGateKeepersManager gateKeepersManager = FetchedAppGateKeepersManager.a_6;

                callback.a();

                break;
            }
            case 9: {
                FetchedAppSettingsManager.FetchedAppSettingsCallback callback = (FetchedAppSettingsManager.FetchedAppSettingsCallback) payload;
                FetchedAppSettingsManager settingsManager = FetchedAppSettingsManager.a_4;

                callback.a();

                break;
            }
            case 10: {
                FileLruCache cache = (FileLruCache) payload;

                FileLruCache.a(cache);

                break;
            }
            case 11: {
                final DeviceAuthDialog dialog = (DeviceAuthDialog) payload;

                DeviceAuthDialog.Companion companion = DeviceAuthDialog.a;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.r();

                break;
            }
            case 12: {
                // Nothing runs directly here: a DispatchTask with code 11 is queued on
                // dispatcher.executor, and when it runs is up to that executor.
                Dispatcher dispatcher = (Dispatcher) payload;

                dispatcher.executor.execute(new DispatchTask(dispatcher, 11));

                break;
            }
            case 13: {
                final com.google.android.exoplayer2.analytics.b collector = (com.google.android.exoplayer2.analytics.b) payload;

                // The event time from q0() is passed to v0 with event code 1028 and also captured
                // in ValueListener(3, ...), all before collector.a_8.e() runs.
                com.google.android.exoplayer2.analytics.a.b eventTime = collector.q0();
                collector.v0(eventTime, 1028, new ValueListener(3, eventTime));

                collector.a_8.e();

                break;
            }
            case 14: {
                final SsMediaSource mediaSource = (SsMediaSource) payload;

                int sourceFlag = SsMediaSource.a;

                mediaSource.e0();

                break;
            }
            case 15: {
                final com.google.firebase.installations.FirebaseInstallations installations = (com.google.firebase.installations.FirebaseInstallations) payload;

                Object lock = com.google.firebase.installations.FirebaseInstallations.b_5;

                installations.d(false);

                break;
            }
            case 16: {
                final AppStartTrace appStartTrace = (AppStartTrace) payload;

                AppStartTrace instance = AppStartTrace.a_5;
                // The top-level trace spans appStartTrace.a_10 to appStartTrace.d; the three
                // subtraces below cover a_10 to b_4, b_4 to c and c to d, each starting at the
                // first timer's a and taking its duration from b with the next timer.
                final com.google.firebase.perf.v1.TraceMetric.Builder traceBuilder = com.google.firebase.perf.v1.TraceMetric.newBuilder();
                traceBuilder.setName(PerfConstants.TraceNames.APP_START_TRACE_NAME.toString());

                traceBuilder.setClientStartTimeUs(appStartTrace.a_10.a);
                traceBuilder.setDurationUs(appStartTrace.a_10.b(appStartTrace.d));

                // Sized for exactly the three subtraces added below.
                final List<com.google.firebase.perf.v1.TraceMetric> subtraces = new ArrayList<>(3);
                com.google.firebase.perf.v1.TraceMetric.Builder onCreateBuilder = com.google.firebase.perf.v1.TraceMetric.newBuilder();
                onCreateBuilder.setName(PerfConstants.TraceNames.ON_CREATE_TRACE_NAME.toString());

                onCreateBuilder.setClientStartTimeUs(appStartTrace.a_10.a);
                onCreateBuilder.setDurationUs(appStartTrace.a_10.b(appStartTrace.b_4));
                subtraces.add((com.google.firebase.perf.v1.TraceMetric) onCreateBuilder.build());

                com.google.firebase.perf.v1.TraceMetric.Builder onStartBuilder = com.google.firebase.perf.v1.TraceMetric.newBuilder();
                onStartBuilder.setName(PerfConstants.TraceNames.ON_START_TRACE_NAME.toString());

                onStartBuilder.setClientStartTimeUs(appStartTrace.b_4.a);
                onStartBuilder.setDurationUs(appStartTrace.b_4.b(appStartTrace.c));
                subtraces.add((com.google.firebase.perf.v1.TraceMetric) onStartBuilder.build());

                com.google.firebase.perf.v1.TraceMetric.Builder onResumeBuilder = com.google.firebase.perf.v1.TraceMetric.newBuilder();
                onResumeBuilder.setName(PerfConstants.TraceNames.ON_RESUME_TRACE_NAME.toString());

                onResumeBuilder.setClientStartTimeUs(appStartTrace.c.a);
                onResumeBuilder.setDurationUs(appStartTrace.c.b(appStartTrace.d));
                subtraces.add((com.google.firebase.perf.v1.TraceMetric) onResumeBuilder.build());

                // The subtraces, then the session, are added to traceBuilder before it is built.
                traceBuilder.addAllSubtraces(subtraces);
                com.google.firebase.perf.v1.PerfSession perfSession = appStartTrace.a_8.a();
                traceBuilder.addPerfSessions(perfSession);

                // Sending is deferred: the built metric and the FOREGROUND_BACKGROUND state go
                // into a TaskRunnable3 with code 8, which is queued on transport.a_20.
                final com.google.firebase.perf.transport.TransportManager transport = appStartTrace.a_11;
                final com.google.firebase.perf.v1.TraceMetric build = (com.google.firebase.perf.v1.TraceMetric) traceBuilder.build();
                final com.google.firebase.perf.v1.ApplicationProcessState appState = com.google.firebase.perf.v1.ApplicationProcessState.FOREGROUND_BACKGROUND;

                transport.a_20.execute(new TaskRunnable3(8, transport, build, appState));
                break;
            }
            case 17: {
                final ShrinkableConstraintLayout layout = (ShrinkableConstraintLayout) payload;
                int stateFlags = ShrinkableConstraintLayout.STATE_FLAGS;
                boolean autoReset = true;
                float endScale = 1f;

                boolean isAnimating = false;

                boolean disallowTransition = true;

                Intrinsics.checkNotNullParameter(layout, "this$0");

                // cancelled is set to true before the handler is cleared and the shrink is posted
                // again.
                layout.cancelled = true;

                // removeCallbacksAndMessages(null) drops every pending callback and message on
                // this handler, so nothing queued on it earlier runs after this point; only the
                // ShrinkRunnable posted below is added.
                layout.handler.removeCallbacksAndMessages(null);
                final long resizeDelay = layout.resizeDelay;

                // A resizeDelay of 0 posts the ShrinkRunnable for the next message loop turn and
                // returns; otherwise it waits that many milliseconds, e.g. 200 delays it by 200
                // ms. Both paths pass scale 1f, the flags true, false, true and variant 0.
                if (resizeDelay == 0) {
                    layout.handler.post(new ShrinkRunnable(layout, endScale, autoReset, isAnimating, disallowTransition, 0));
                    return;
                }

                layout.handler.postDelayed(new ShrinkRunnable(layout, endScale, autoReset, isAnimating, disallowTransition, 0), resizeDelay);
                break;
            }
            case 18: {
                final View this_onThrottledClick = (View) payload;

                Intrinsics.checkNotNullParameter(this_onThrottledClick, "$this_onThrottledClick");
                this_onThrottledClick.setClickable(true);

                break;
            }
            case 19: {
                final MonthPresenter presenter = (MonthPresenter) payload;

                List months = MonthPresenter.months;

                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.throwUninitializedPropertyAccessException("monthManager");
                throw null;
            }
            case 20: {
                final SettingsUpdater settingsUpdater = (SettingsUpdater) payload;

                SettingsUpdater.update(settingsUpdater);

                break;
            }
            case 21: {
                final LoaderView loaderView = (LoaderView) payload;

                int stateFlags = LoaderView.STATE_FLAGS;

                Intrinsics.checkNotNullParameter(loaderView, "this$0");
                // Nothing happens unless loaderView.scheduled is true when this runs. Each use of
                // rotateAnimation is null-checked on its own, so with no animation the view still
                // becomes VISIBLE but nothing starts.
                if (loaderView.scheduled) {
                    Animation animation = loaderView.rotateAnimation;
                    if (animation != null) {
                        // 1000 ms with a LinearInterpolator makes the animation advance at an even
                        // rate over one second.
                        animation.setDuration(1000L);
                    }
                    Animation animation2 = loaderView.rotateAnimation;
                    if (animation2 != null) {
                        animation2.setInterpolator(new LinearInterpolator());
                    }
                    loaderView.setVisibility(View.VISIBLE);

                    Animation animation3 = loaderView.rotateAnimation;
                    if (animation3 != null) {
                        loaderView.startAnimation(animation3);
                    }
                }

                break;
            }
            // Mirrors case 17 for the other ShrinkableConstraintLayout class: it sets
            // shrinkTriggered, clears mainHandler and posts a ShrinkRunnable with variant 1, at
            // once for a zero resizeDelay or after that many milliseconds.
            case 22: {
                final com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout layout =
                        (com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout) payload;

                int stateFlags = com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout.STATE_FLAGS;
                float endScale2 = 1f;
                boolean autoReset2 = true;

                boolean isAnimating2 = false;

                boolean disallowTransition2 = true;

                Intrinsics.checkNotNullParameter(layout, "this$0");

                layout.shrinkTriggered = true;

                layout.mainHandler.removeCallbacksAndMessages(null);
                final long resizeDelay2 = layout.resizeDelay;
                if (resizeDelay2 == 0) {
                    layout.mainHandler.post(new ShrinkRunnable(layout, endScale2, autoReset2, isAnimating2, disallowTransition2, 1));
                } else {
                    layout.mainHandler.postDelayed(new ShrinkRunnable(layout, endScale2, autoReset2, isAnimating2, disallowTransition2, 1), resizeDelay2);
                }

                break;
            }
            case 23: {
                final ValueAnimator value = (ValueAnimator) payload;

                Intrinsics.checkNotNullParameter(value, "$percent");

                value.start();

                break;
            }
            case 24: {
                final LevelUp levelUp = (LevelUp) payload;

                LevelUp.Companion companion = LevelUp.Companion;
                Intrinsics.checkNotNullParameter(levelUp, "this$0");

                levelUp.onBackPressed();

                break;
            }
            case 25: {
                final PinnedGameViewHolder viewHolder = (PinnedGameViewHolder) payload;

                int NO_INDEX = PinnedGameViewHolder.NO_INDEX;

                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                viewHolder.updateBoostButton(null);

                break;
            }
            case 26: {
                final Activity activity = (Activity) payload;

                Intrinsics.checkNotNullParameter(activity, "$activity");
                // The Intent names LoyaltyStatusLevelUpActivity explicitly and is started from the
                // payload activity.
                Intent intent = new Intent(activity, LoyaltyStatusLevelUpActivity.class);

                activity.startActivity(intent);
                break;
            }
            case 27: {
                final SearchGamesActivity activity = (SearchGamesActivity) payload;

                int SEARCH_DELAY = SearchGamesActivity.SEARCH_DELAY;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // binding is read twice and each read must be non-null; a null on either read
                // throws through throwUninitializedPropertyAccessException("binding"), so the
                // keyboard is shown only after requestFocus has been called on the search input.
                GameItemBinding binding = activity.binding;
                if (binding != null) {
                    binding.searchInput.requestFocus();

                    GameItemBinding currentBinding = activity.binding;
                    if (currentBinding != null) {
                        KeyboardUtils.showKeyboard(activity, currentBinding.searchInput);

                        break;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 28: {
                final LoadActivity activity = (LoadActivity) payload;

                int DEFAULT_VALUE = LoadActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                AppState.startHome(activity, false, 6);
                activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
                break;
            }
            // Reached for caseId 1, below 0 or above 28, e.g. 29 or -1; the payload is cast to
            // UserAgreementUpdateActivity and proceed() is called after the null check.
            default: {
                UserAgreementUpdateActivity activity = (UserAgreementUpdateActivity) payload;

                boolean DISABLE_USER_AGREEMENT_UPDATE = UserAgreementUpdateActivity.DISABLE_USER_AGREEMENT_UPDATE;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.proceed();
            }
        }
    }

    /**
     * Nothing is validated here; a payload of the wrong type for n fails only when run casts it.
     */
    public DispatchRunnable(Object payload, int n) {
        this.caseId = n;
        this.payload = payload;
    }
}
