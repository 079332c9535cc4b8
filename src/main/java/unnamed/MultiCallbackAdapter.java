/*
 * Gathers many unrelated single-method callbacks into one class. Each instance holds two untyped
 * payloads, first and second, plus an int kind, and the interface method that is invoked decides
 * what the payloads must be. Methods that serve several uses branch on kind; the rest ignore it.
 * Payloads are cast on entry, so the wrong payload types fail with ClassCastException only when
 * the callback runs.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.concurrent.ConcurrentMaps;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class MultiCallbackAdapter implements ViewIndexingTrigger.OnShakeListener, FileDownloadTask.Callback, TaskRunner.Task,
        com.google.android.exoplayer2.util.i.b, com.google.android.exoplayer2.util.i.a,
        com.google.android.exoplayer2.trackselection.e.i.a, Continuation, OnSuccessListener, io.sentry.p.b, BiConsumer,
        BiFunction {
    /**
     * d uses 5 to 13, j uses 2, accept uses 20 and b uses 15, each with a default for other
     * values; the remaining methods act the same for any kind.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public MultiCallbackAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // com.facebook.appevents.codeless.ViewIndexingTrigger.OnShakeListener
    public final void a() {
        FetchedAppSettings fetchedAppSettings = (FetchedAppSettings) this.first;
        String appId = (String) this.second;
        CodelessManager codelessManager = CodelessManager.a_8;
        if (CrashShieldHandler.b(CodelessManager.class)) {
            return;
        }
        // Throwables are handed to CrashShieldHandler.a rather than reaching the caller: the inner
        // block reports them against the manager, the outer one against the class.
        try {
            ParamChecks.checkNotNull(appId, "$appId");
            // Null settings count as false, so nothing is scheduled unless both the settings' e
            // field and FacebookSdk.d() are true.
            boolean codelessEnabled = fetchedAppSettings != null ? fetchedAppSettings.e : false;
            boolean sdkReady = FacebookSdk.d();
            if (codelessEnabled && sdkReady) {
                CodelessManager manager = CodelessManager.a_8;
                if (CrashShieldHandler.b(manager)) {
                    return;
                }
                try {
                    // The static a_7 flag is set before the runnable is submitted, so later calls
                    // return here for as long as it stays true.
                    if (CodelessManager.a_7) {
                        return;
                    }
                    CodelessManager.a_7 = true;
                    FacebookSdk.e().execute(new CodelessRunnable(appId, 1));
                } catch (Throwable th) {
                    CrashShieldHandler.a(manager, th);
                }
            }
        } catch (Throwable th2) {
            CrashShieldHandler.a(CodelessManager.class, th2);
        }
    }

    @Override
    public final void d(Object obj) {
        // Kinds 5, 9, 10 and 13 pass first and second to the listener; the other cases make calls
        // without arguments, and any kind outside 5 to 13 falls through to S().
        switch (this.kind) {
            case 5:
                ((com.google.android.exoplayer2.analytics.a) obj).w0((com.google.android.exoplayer2.analytics.a.b) this.first, (com.google.android.exoplayer2.metadata.a) this.second);
                return;
            case 6:
                ((com.google.android.exoplayer2.analytics.a) obj).T();
                return;
            case 7:
                ((com.google.android.exoplayer2.analytics.a) obj).G0();
                return;
            case 8:
                ((com.google.android.exoplayer2.analytics.a) obj).n0();
                return;
            case 9:
                com.google.android.exoplayer2.analytics.a listener = (com.google.android.exoplayer2.analytics.a) obj;
                listener.s0((com.google.android.exoplayer2.analytics.a.b) this.first, (VideoSize) this.second);
                int width = ((VideoSize) this.second).width;
                listener.b0();
                return;
            case 10:
                ((com.google.android.exoplayer2.analytics.a) obj).I((com.google.android.exoplayer2.analytics.a.b) this.first, (com.google.android.exoplayer2.e1) this.second);
                return;
            case 11:
                ((com.google.android.exoplayer2.analytics.a) obj).J();
                return;
            case 12:
                ((com.google.android.exoplayer2.analytics.a) obj).C();
                return;
            case 13:
                ((com.google.android.exoplayer2.analytics.a) obj).C0((com.google.android.exoplayer2.analytics.a.b) this.first, (com.google.android.exoplayer2.s0) this.second);
                return;
            default:
                ((com.google.android.exoplayer2.analytics.a) obj).S();
                return;
        }
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public final void g(File file) {
        ModelManager.TaskHandler taskHandler = (ModelManager.TaskHandler) this.first;
        Model model = (Model) this.second;
        ParamChecks.checkNotNull(taskHandler, "$slave");
        ParamChecks.checkNotNull(file, "file");
        // Model and file are stored before the handler's a_7 runnable runs, so that runnable can
        // read both; with no runnable set, the values are only stored.
        taskHandler.a_4 = model;
        taskHandler.a_6 = file;
        Runnable runnable = taskHandler.a_7;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final Object j() {
        // Kind 2 saves the iterable through the store's clock field; every other kind treats
        // second as a map from String keys to Integer counts.
        switch (this.kind) {
            case 2:
                EventStore eventStore = (EventStore) this.first;
                Iterable iterable = (Iterable) this.second;
                eventStore.clock.saveAll(iterable);
                return null;

            default:
                EventStore store = (EventStore) this.first;
                Map map = (Map) this.second;
                store.getClass();
                Iterator iterator = map.entrySet().iterator();
                // Each entry becomes one record with reason INVALID_PAYLOD: "x"→3 calls record(3,
                // INVALID_PAYLOD, "x"). An empty map records nothing, and a value that is not an
                // Integer throws.
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    store.metrics.record(((Integer) entry.getValue()).intValue(), MetricsTypes.DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        String currentId = (String) this.second;
        com.brinetia.brinetia.api.apis.user.UserProfileApi userProfileApi = (com.brinetia.brinetia.api.apis.user.UserProfileApi) this.first;
        String firebaseId = (String) obj;
        ParamChecks.checkNotNull(currentId, "$currFirebaseId");
        ParamChecks.checkNotNull(userProfileApi, "this$0");
        // Only push the id to the profile when it changed.
        if (ParamChecks.areEqual(firebaseId, currentId)) {
            return;
        }
        // The new id is sent under the key firebaseid to user/profile/update, using the api's
        // context, and the response handler receives the same id.
        com.brinetia.brinetia.api.model.ApiRequestParams params = ApiParamsFactory.of("firebaseid", firebaseId);
        AsyncHttpClient asyncHttpClient = ApiClient.httpClient;
        ApiClient.post("user/profile/update", userProfileApi.context, params, new FirebaseIdUpdateHandler(firebaseId));
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.first;
        Date date = (Date) this.second;
        int[] intervals = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.a_4;
        handler.getClass();
        // last_fetch_status is written as -1 on success, together with the date's epoch millis, as
        // 2 for ThrottledException and as 1 for any other exception. A failed task with a null
        // exception writes nothing.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = handler.a_13;
            synchronized (metadata.a_6) {
                metadata.a_4.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof ThrottledException) {
                    com.google.firebase.remoteconfig.internal.ConfigMetadataClient throttledMetadata = handler.a_13;
                    synchronized (throttledMetadata.a_6) {
                        throttledMetadata.a_4.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.ConfigMetadataClient failedMetadata = handler.a_13;
                    synchronized (failedMetadata.a_6) {
                        failedMetadata.a_4.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The incoming task itself becomes the continuation's result, whatever its outcome.
        return task;
    }

    /**
     * The id parameter comes first but is stored in second, and the api goes into first, matching
     * the casts in onSuccess.
     */
    public MultiCallbackAdapter(String currentId, com.brinetia.brinetia.api.apis.user.UserProfileApi userProfileApi) {
        this.kind = 18;
        this.second = currentId;
        this.first = userProfileApi;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Kind 20 passes the map, the function and both arguments to ConcurrentMaps.a; any other
        // kind hands first and second to acceptBoth as two BiConsumers.
        switch (this.kind) {
            case 20:
                ConcurrentMaps.a((ConcurrentMap) this.first, (BiFunction) this.second, obj, obj2);
                return;
            default:
                BiConsumerSupport.acceptBoth((BiConsumer) this.first, (BiConsumer) this.second, obj, obj2);
                return;
        }
    }

    @Override // java.util.function.BiConsumer
    public final BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.kind) {
            case 20:
                return BiConsumerSupport.andThen(this, biConsumer);
            default:
                return BiConsumerSupport.andThen(this, biConsumer);
        }
    }

    @Override // java.util.function.BiFunction
    public final BiFunction andThen(Function function) {
        return BiFunctionSupport.andThen(this, function);
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // The switch has only a default, so every kind composes first as a BiFunction with second
        // as a Function.
        switch (this.kind) {
            default:
                return BiFunctionSupport.applyThen((BiFunction) this.first, (Function) this.second, obj, obj2);
        }
    }

    @Override
    public final List b(int index, MediaTrackGroup trackGroup, int[] support) {
        // Kind 15 needs a String in second and calls e.i with index and group first; any other
        // kind needs an int[] and calls e.h with the payloads first.
        switch (this.kind) {
            case 15:
                return com.google.android.exoplayer2.trackselection.e.i(index, trackGroup, (com.google.android.exoplayer2.trackselection.e.d) this.first, (String) this.second, support);
            default:
                return com.google.android.exoplayer2.trackselection.e.h((com.google.android.exoplayer2.trackselection.e.d) this.first, (int[]) this.second, index, trackGroup, support);
        }
    }

    @Override
    public final void c(Object obj, com.google.android.exoplayer2.util.d flags) {
        // Wraps the flags together with the collector's a_12 value and passes that, with second as
        // the player, to the listener's K.
        com.google.android.exoplayer2.analytics.b collector = (com.google.android.exoplayer2.analytics.b) this.first;
        com.google.android.exoplayer2.t0 player = (com.google.android.exoplayer2.t0) this.second;
        ((com.google.android.exoplayer2.analytics.a) obj).K(player, new com.google.android.exoplayer2.analytics.a.c(flags, collector.a_12));
    }
}
