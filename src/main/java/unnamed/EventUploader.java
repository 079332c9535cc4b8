/*
 * Sends the pending events of one transport context in batches. Each loop pass asks the guarded
 * store whether events are pending, loads a batch, sends it to the backend resolved for that
 * context, and records the outcome. Every store access goes through
 * SynchronizationGuard.runGuarded with a small action object that refers back to this uploader. A
 * transient error records the failure, reschedules the context and returns at once. An empty batch
 * also returns at once. Otherwise the loop repeats until nothing is pending, and the largest
 * timestamp returned is then recorded.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import io.embrace.android.embracesdk.TimeSource;

/**
 * Encapsulates the steps for uploading log events.
 *
 */
public class EventUploader {

    public final Context context;
    public final KeyResolver backendRegistry;
    public final EventStore clock;
    public final WorkScheduler scheduler;
    public final Executor executor;
    /**
     * Every read and write of event state in upload runs through this guard.
     */
    public final SynchronizationGuard store;
    /**
     * uptimeClock and wallClock stamp the client-metrics event that upload builds.
     */
    public final TimeSource uptimeClock;
    public final TimeSource wallClock;
    public final MetricsStore metrics;

    public EventUploader(
            Context context,
            KeyResolver backendRegistry,
            EventStore stateStore,
            WorkScheduler scheduler,
            Executor executor,
            SynchronizationGuard storage,
            TimeSource uptimeClock,
            TimeSource wallClock,
            MetricsStore metricRecorder) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.clock = stateStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.store = storage;
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.metrics = metricRecorder;
    }

    /**
     * Uploads the pending events for the given transport context.
     */
    public final void upload(final com.google.android.datatransport.runtime.l clientTargetContext, final int requestNumber) {
        // A null backend is not treated as an error here. Each batch is then logged and given the
        // response from backends.e.a() instead of being sent.
        TransportBackend backend = backendRegistry.resolve(clientTargetContext.b());
        com.google.android.datatransport.runtime.backends.e.e(0L);
        // Highest timestamp returned by OK responses. It starts at 0, so it stays 0 if no send
        // succeeds.
        long nextRequestTimestamp = 0L;
        while (true) {
            // The loop ends, and the final record step runs, once action kind 0 returns false.
            boolean eventsArePending = (boolean) store.runGuarded(new UploaderStoreAction(this, clientTargetContext, 0));
            if (!eventsArePending) break;

            Iterable<TransportEventData> attempting = (Iterable<TransportEventData>) store.runGuarded(
                    new UploaderStoreAction(this, clientTargetContext, 1));

            // An empty batch returns immediately, which also skips the final timestamp record.
            if (!attempting.iterator().hasNext()) {
                return;
            }

            com.google.android.datatransport.runtime.backends.e response;
            if (backend == null) {
                TRuntimeLogger.logDebug(
                        "Uploader",
                        "Unknown backend for %s, deleting event batch for it...",
                        clientTargetContext);
                response = com.google.android.datatransport.runtime.backends.e.a();
            } else {
                // The request list holds event.getTransportContext() for each event in the batch,
                // plus one metrics event when the context qualifies.
                ArrayList targets = new ArrayList<>();

                for (TransportEventData event : attempting) {
                    targets.add(event.getTransportContext());
                }

                // Client metrics are attached only when clientTargetContext.c() is non-null. The
                // same check later decides whether action 9 runs after an OK response.
                if (clientTargetContext.c() != null) {
                    final ClientMetrics batches =
                            (ClientMetrics) store.runGuarded(new DelegatingCallback(metrics, 10));

                    com.google.android.datatransport.runtime.f.a eventBuilder = com.google.android.datatransport.runtime.f.a();
                    eventBuilder.f(uptimeClock.getTime());
                    eventBuilder.h(wallClock.getTime());
                    eventBuilder.g("GDT_CLIENT_METRICS");
                    Encoding encoding = new Encoding("proto");

                    com.google.firebase.encoders.proto.ProtobufEncoder encoder = ProtoEncoders.encoder;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        encoder.encode(batches, stream);
                    } catch (IOException ignored) {
                        // The metrics are sent with whatever was encoded.
                    }
                    byte[] payload = stream.toByteArray();
                    eventBuilder.e(new EncodedPayload(encoding, payload));

                    // The metrics event goes through backend.decorate before it joins the request.
                    // The batch entries do not.
                    targets.add(backend.decorate(eventBuilder.b()));
                }
                com.google.android.datatransport.runtime.backends.d.a buildRequest = com.google.android.datatransport.runtime.backends.d.a();
                buildRequest.b(targets);
                buildRequest.c(clientTargetContext.c());

                response = backend.send(buildRequest.a());
            }

            // A transient error records the failure with the current nextRequestTimestamp and
            // reschedules the context with requestNumber + 1. The return skips both the remaining
            // batches and the final record step.
            if (response.c() == com.google.android.datatransport.runtime.backends.e.a.TRANSIENT_ERROR) {
                store.runGuarded(new FailureRecordAction(this, attempting, clientTargetContext, nextRequestTimestamp));
                scheduler.schedule(clientTargetContext, requestNumber + 1, true);
                return;
            }
            // Every other response, including the one made up for a null backend, runs action 2 on
            // the batch before the status-specific steps.
            store.runGuarded(new MultiCallbackAdapter(this, attempting, 2));

            if (response.c() == com.google.android.datatransport.runtime.backends.e.a.OK) {
                // Keeps the largest value across batches. For example, starting at 0, responses of
                // 1200 and then 900 leave 1200.
                nextRequestTimestamp = Math.max(nextRequestTimestamp, response.b());
                if (clientTargetContext.c() != null) {
                    store.runGuarded(new DelegatingCallback(this, 9));
                }
            } else if (response.c() == com.google.android.datatransport.runtime.backends.e.a.INVALID_PAYLOAD) {

                // Counts the batch's events per name from getTransportContext().h(). For example,
                // names x, x and y give {x=2, y=1}, which is passed to action 3.
                Map<String, Integer> m = new HashMap<>();

                for (TransportEventData event : attempting) {

                    String backendName = event.getTransportContext().h();
                    if (!m.containsKey(backendName)) {
                        m.put(backendName, 1);
                    } else {
                        m.put(backendName, m.get(backendName) + 1);
                    }
                }

                store.runGuarded(new MultiCallbackAdapter(this, m, 3));
            }
        }
        // Reached only through the break on the pending check. It records the highest OK timestamp
        // seen, or 0 if no batch came back OK.
        this.store.runGuarded(new NextCallRecordAction(nextRequestTimestamp, this, clientTargetContext));
    }
}
