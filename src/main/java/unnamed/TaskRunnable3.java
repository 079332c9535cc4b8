/*
 * Runs one of seventeen deferred jobs chosen by type, and each job reads its arguments from the
 * three Object slots using casts that match its case. Cases 0 to 11 forward to library code: the
 * AppsFlyer SDK, Facebook login handlers, ExoPlayer event dispatchers, the Firebase performance
 * transport and a remote config listener. Cases 12 to 15 drive app flows for game install fetches,
 * in-game notifications and badge screens, and any other value runs the search-results path. A
 * slot of the wrong type surfaces as ClassCastException only when run executes, and where
 * Intrinsics checks are present they throw on a null slot before any side effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;

import com.appsflyer.internal.AFa1aSDK;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.perf.session.SessionManager;
import com.brinetia.brinetia.api.apis.game.GameApi;
import com.brinetia.brinetia.di.game.TimeNotificationDelegate;
import com.brinetia.brinetia.view.activity.abstracts.BaseSearchActivity;
import com.brinetia.brinetia.view.activity.badge.BadgeCompletedActivity;
import com.brinetia.brinetia.view.activity.badge.BadgesUnlockedActivity;
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGemsUnlockedActivity;
import com.brinetia.brinetia.view.activity.user.MainActivity;

import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the branch in run; values outside 0 to 15 take the default search branch.
     */
    public final int type;
    /**
     * What each slot holds depends on type, as the casts at the top of each case show.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable3(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Reorders the arguments to first=target, second=context and third=list, the layout that cases
     * 12 and 13 read; the caller supplies the type.
     */
    public TaskRunnable3(Context context, Object target, List list, int type) {
        this(
                type,
                target,
                context,
                list
        );
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Forwards the three slots unchanged to the static AFa1aSDK.a.
                AFa1aSDK.a((AFa1aSDK) first, (Context) second, (Intent) third);
                break;
            case 1:
                CustomTabLoginMethodHandler customTabLoginMethodHandler = (CustomTabLoginMethodHandler) first;
                LoginClient.Request request = (LoginClient.Request) second;
                Bundle bundle = (Bundle) third;
                boolean handlerFlag = CustomTabLoginMethodHandler.a;
                Intrinsics.checkNotNullParameter(customTabLoginMethodHandler, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(bundle, "$values");
                // k runs first. If k or the following call throws FacebookException, q is given a
                // null bundle and the exception; otherwise q gets the bundle and a null exception.
                try {
                    customTabLoginMethodHandler.k(bundle, request);
                    customTabLoginMethodHandler.q(request, bundle, null);
                    return;
                } catch (FacebookException ex) {
                    customTabLoginMethodHandler.q(request, null, ex);
                    return;
                }
            case 2:
                NativeAppLoginMethodHandler nativeAppLoginMethodHandler = (NativeAppLoginMethodHandler) first;
                LoginClient.Request request2 = (LoginClient.Request) second;
                Bundle bundle2 = (Bundle) third;
                int handlerValue = NativeAppLoginMethodHandler.a;
                Intrinsics.checkNotNullParameter(nativeAppLoginMethodHandler, "this$0");
                Intrinsics.checkNotNullParameter(request2, "$request");
                Intrinsics.checkNotNullParameter(bundle2, "$extras");
                try {
                    nativeAppLoginMethodHandler.k(bundle2, request2);
                    nativeAppLoginMethodHandler.r(bundle2, request2);
                    return;
                } catch (FacebookServiceException ex2) {
                    // This catch has to stay above the broader FacebookException catch. With it
                    // there, q gets the request error's a_7 field, the result of a() and b as a
                    // string, whereas any other FacebookException gives q only its message and
                    // nulls in the other two places.
                    FacebookRequestError facebookRequestError = ex2.a;
                    nativeAppLoginMethodHandler.q(
                            request2,
                            facebookRequestError.a_7,
                            facebookRequestError.a(),
                            String.valueOf(facebookRequestError.b)
                    );
                    return;
                } catch (FacebookException ex3) {
                    nativeAppLoginMethodHandler.q(
                            request2,
                            null,
                            ex3.getMessage(),
                            null
                    );
                    return;
                }
            case 3:
                com.google.android.exoplayer2.audio.h.a audioDispatcher = (com.google.android.exoplayer2.audio.h.a) first;
                Format audioFormat = (Format) second;
                TrackKey trackKey = (TrackKey) third;
                // Takes the listener from the dispatcher's a_4 field, then calls y with no
                // arguments, followed by e with the format and key.
                com.google.android.exoplayer2.audio.h audioListener = audioDispatcher.a_4;
                int sdkInt = PlayerUtil.sdkInt;
                audioListener.y();
                audioDispatcher.a_4.e(audioFormat, trackKey);
                break;
            case 4:
                com.google.android.exoplayer2.drm.i.a drmDispatcher = (com.google.android.exoplayer2.drm.i.a) first;
                com.google.android.exoplayer2.drm.i drmListener = (com.google.android.exoplayer2.drm.i) second;
                Exception drmError = (Exception) third;
                // Passes the dispatcher's a_4 and a_6 fields, followed by the error, to the
                // listener's R.
                drmListener.R(drmDispatcher.a_4, drmDispatcher.a_6, drmError);
                break;
            case 5:
                com.google.android.exoplayer2.source.q.a sourceDispatcher = (com.google.android.exoplayer2.source.q.a) first;
                com.google.android.exoplayer2.source.q sourceListener = (com.google.android.exoplayer2.source.q) second;
                LoadEventData loadData = (LoadEventData) third;
                // Same shape as case 4, but passes the load data to the listener's D.
                sourceListener.D(sourceDispatcher.a_4, sourceDispatcher.a_6, loadData);
                break;
            case 6:
                com.google.android.exoplayer2.video.g.a videoDispatcher = (com.google.android.exoplayer2.video.g.a) first;
                Format videoFormat = (Format) second;
                TrackKey trackKey2 = (TrackKey) third;
                // Mirrors case 3 for video: the listener comes from a_4, i runs first, and c then
                // receives the format and key.
                com.google.android.exoplayer2.video.g videoListener = videoDispatcher.a_4;
                int videoSdkInt = PlayerUtil.sdkInt;
                videoListener.i();
                videoDispatcher.a_4.c(videoFormat, trackKey2);
                break;
            case 7:
                // Forwards the manager, context and session to the static SessionManager.b.
                SessionManager.b((SessionManager) first, (Context) second, (com.google.firebase.perf.session.PerfSession) third);
                break;
            case 8: {
                com.google.firebase.perf.transport.TransportManager transport = (com.google.firebase.perf.transport.TransportManager) first;
                com.google.firebase.perf.v1.TraceMetric metric = (com.google.firebase.perf.v1.TraceMetric) second;
                com.google.firebase.perf.v1.ApplicationProcessState state = (com.google.firebase.perf.v1.ApplicationProcessState) third;
                com.google.firebase.perf.logging.AndroidLogger logger = com.google.firebase.perf.transport.TransportManager.a_5;
                // getClass throws NullPointerException for a null transport before any builder is
                // made.
                transport.getClass();
                // Wraps the trace metric in a new PerfMetric builder and hands it, together with
                // the process state, to transport.c.
                com.google.firebase.perf.v1.PerfMetric.Builder builder = com.google.firebase.perf.v1.PerfMetric.newBuilder();
                builder.setTraceMetric(metric);
                transport.c(builder, state);
                break;
            }
            case 9: {
                com.google.firebase.perf.transport.TransportManager transport2 = (com.google.firebase.perf.transport.TransportManager) first;
                com.google.firebase.perf.v1.NetworkRequestMetric metric2 = (com.google.firebase.perf.v1.NetworkRequestMetric) second;
                com.google.firebase.perf.v1.ApplicationProcessState state2 = (com.google.firebase.perf.v1.ApplicationProcessState) third;
                com.google.firebase.perf.logging.AndroidLogger logger2 = com.google.firebase.perf.transport.TransportManager.a_5;
                // Same as case 8, except the PerfMetric carries a network request metric.
                transport2.getClass();
                com.google.firebase.perf.v1.PerfMetric.Builder builder2 = com.google.firebase.perf.v1.PerfMetric.newBuilder();
                builder2.setNetworkRequestMetric(metric2);
                transport2.c(builder2, state2);
                break;
            }
            case 10: {
                com.google.firebase.perf.transport.TransportManager transport3 = (com.google.firebase.perf.transport.TransportManager) first;
                com.google.firebase.perf.v1.GaugeMetric metric3 = (com.google.firebase.perf.v1.GaugeMetric) second;
                com.google.firebase.perf.v1.ApplicationProcessState state3 = (com.google.firebase.perf.v1.ApplicationProcessState) third;
                com.google.firebase.perf.logging.AndroidLogger logger3 = com.google.firebase.perf.transport.TransportManager.a_5;
                // Same as case 8, except the PerfMetric carries a gauge metric.
                transport3.getClass();
                com.google.firebase.perf.v1.PerfMetric.Builder builder3 = com.google.firebase.perf.v1.PerfMetric.newBuilder();
                builder3.setGaugeMetric(metric3);
                transport3.c(builder3, state3);
                break;
            }
            case 11: {
                BiConsumer listener = (BiConsumer) first;
                String key = (String) second;
                com.google.firebase.remoteconfig.internal.ConfigContainer container = (com.google.firebase.remoteconfig.internal.ConfigContainer) third;
                Pattern valuePattern = ConfigParameterHandler.valuePattern;
                // Delivers the key and container to the listener on whatever thread runs this
                // task.
                listener.accept(key, container);
                break;
            }
            case 12: {
                Context context = (Context) second;
                TimeNotificationDelegate timeNotificationDelegate = (TimeNotificationDelegate) first;
                List timeServiceGames = (List) third;

                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(timeNotificationDelegate, "this$0");
                Intrinsics.checkNotNullParameter(timeServiceGames, "$timeServiceGames");

                // Builds a fresh GameApi for the context and asks it for more installs using the
                // delegate's cachedData, with a TimeGamesCallback built from the delegate and the
                // game list.
                new GameApi(context).fetchMoreInstalls(
                        timeNotificationDelegate.cachedData,
                        new TimeGamesCallback(
                                timeNotificationDelegate,
                                timeServiceGames
                        )
                );
                break;
            }
            case 13: {
                Context context = (Context) second;
                String pid = (String) first;
                List inGameNotifications = (List) third;
                InGameNotificationScheduler scheduler = InGameNotificationScheduler.INSTANCE;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(pid, "$pid");
                Intrinsics.checkNotNullParameter(inGameNotifications, "$inGameNotifications");
                // Hands the context, pid and notification list to the shared
                // InGameNotificationScheduler instance.
                InGameNotificationScheduler
                        .INSTANCE
                        .showInGameNotifications(
                                context,
                                pid,
                                inGameNotifications
                        );
                break;
            }
            case 14: {
                Activity activity = (Activity) first;
                Boolean enabled = (Boolean) second;
                BadgeUnlockedData badgeUnlockedData = (BadgeUnlockedData) third;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(badgeUnlockedData, "$badgeBundle");
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                }

                // areEqual treats a null enabled as not TRUE, so the loyalty screen opens only
                // when the loyalty_gems flag is on and enabled is Boolean.TRUE; otherwise the
                // plain badges screen opens. The two screens read the bundle under different extra
                // keys.
                if (FeatureFlags.isEnabled("loyalty_gems") &&
                        Intrinsics.areEqual(enabled, Boolean.TRUE)
                ) {
                    activity.startActivity(
                            new Intent(activity, LoyaltyGemsUnlockedActivity.class)
                                    .putExtra("badge_bundle", badgeUnlockedData)
                    );
                    break;
                }

                activity.startActivity(
                        new Intent(activity, BadgesUnlockedActivity.class)
                                .putExtra("BADGE_UNLOCKED_BUNDLE", badgeUnlockedData)
                );
                break;
            }
            case 15: {
                Activity activity = (Activity) first;
                BadgeUnlockedData badgeUnlockedData = (BadgeUnlockedData) second;
                String pid = (String) third;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(badgeUnlockedData, "$badgeBundle");
                Intrinsics.checkNotNullParameter(pid, "$badgePid");
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                }
                // Opens the completed screen only when the bundle's pid differs from the given
                // pid. areEqual compares with equals, so a null bundle pid counts as different.
                // For example, a bundle pid of "a1" with a pid of "a1" starts nothing.
                if (!Intrinsics.areEqual(
                        badgeUnlockedData.pid,
                        pid
                )) {
                    activity.startActivity(
                            new Intent(activity, BadgeCompletedActivity.class)
                                    .putExtra("BADGE_COMPLETED_BUNDLE", badgeUnlockedData)
                    );
                }
                break;
            }
            default: {
                ResultCallback4 async = (ResultCallback4) first;
                BaseSearchActivity baseSearchActivity = (BaseSearchActivity) second;
                Editable editable = (Editable) third;
                Intrinsics.checkNotNullParameter(baseSearchActivity, "this$0");
                Intrinsics.checkNotNullParameter(editable, "$s");
                // async may be null, so it has no Intrinsics check. Results are requested only
                // when async is the very instance stored as the activity's pendingCallback, so a
                // task holding a callback that has since been replaced does nothing.
                if (async != null && async == baseSearchActivity.pendingCallback) {
                    // Reads the Editable's text when the task runs, not when it was queued.
                    baseSearchActivity.requestResults(
                            editable.toString(),
                            async
                    );
                }
                break;
            }
        }
    }
}
