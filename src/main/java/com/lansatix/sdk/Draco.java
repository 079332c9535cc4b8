/*
 * Static entry point that initializes the SDK, tracks its lifecycle state and runs one measure at
 * a time. init checks the device and the permission, marks the SDK INITIALIZING and posts setupSdk
 * to a background HandlerThread through worker. The transport's init callback then moves the state
 * to READY, or to KILLED when the fetched config is disabled. Product classes gate their calls
 * with checkProduct. beginMeasure admits a single measure through measureInProgress and runs
 * startMeasure, sendMeasure and reset on the worker. Every listener callback is posted to the
 * app's main looper through mainHandler.
 */
package com.lansatix.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.lansatix.sdk.internal.ActivityHooks;
import com.lansatix.sdk.internal.DeviceChecks;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public final class Draco {
    /**
     * Background thread whose looper backs worker. startWorker starts it once and shutdown quits
     * it, so setupSdk and each measure run on it in posting order.
     */
    private final static HandlerThread mainThread = new HandlerThread("sdkMainThread");

    
    /**
     * One-measure gate. beginMeasure flips it from false to true atomically and only reset clears
     * it, so any caller between those two points gets STATUS_CODE_BUSY.
     */
    private static final AtomicBoolean measureInProgress = new AtomicBoolean(false);
    /**
     * Counts beginMeasure calls rejected as busy since the last accepted measure or takeBusyCount.
     * For example, three rejected calls leave it at 3, and the next accepted measure or take sets
     * it back to 0.
     */
    private static final AtomicInteger busyAttempts = new AtomicInteger();
    
    /**
     * Components built by setupSdk on the worker and set to null by shutdown; session stays null
     * until the transport init succeeds.
     */
    private static Transport transport;
    private static Session session;
    private static ProductConfig productConfig;
    static Tracker tracker;
    private static DeviceState deviceState;
    /**
     * Replaced once in init by the output of StringDecoder before setupSdk hands it to
     * DefaultTransport.
     */
    private static String encodedKey = "CxsZXgRSRlsWQRQWXQAFBxpBDkEa";

    public static final int STATUS_OK = 0;


    /**
     * INACTIVE becomes INITIALIZING in init. INITIALIZING becomes READY or KILLED when the
     * transport init succeeds, and goes back to INACTIVE when it fails. kill moves any state that
     * is not KILLED to KILLED, and init returns early once KILLED.
     */
    enum State2 {
        INACTIVE,
        INITIALIZING,
        READY,
        KILLED
    }

    private static State2 state = State2.INACTIVE;
    /**
     * Handler on mainThread's looper; it is null until the first startWorker creates it, and is
     * reused after that.
     */
    private static Handler worker = null;
    /**
     * Bound to the app's main looper, so listeners run on the main thread whatever thread produced
     * the result.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Application context, assigned during init's permission check; it is null before any init
     * reaches that check.
     */
    private static Context context = null;
    private static InitListener initListener = null;
    private static Provider provider = new Provider();
    /**
     * Cleared before decoding starts, so the in-place decoding runs at most once per process.
     */
    private static boolean decodeNeeded = true;
    /**
     * extrasFlag of the last accepted measure, read back through isMeasureFlagSet.
     */
    private static boolean measureFlag = false;

    private Draco() {
        throw new AssertionError();
    }
    
    @AnyThread
    private static void dispatchInitError
            (@NonNull final InitListener listener,
             @NonNull final DracoInfo dracoInfoStatus) {
        listener.onError(dracoInfoStatus);
    }

    @AnyThread
    private static void dispatchMeasureError
            (@NonNull final MeasureListener listener,
             @NonNull final DracoInfo dracoInfoStatus,
             @Nullable JSONObject extras) {
        listener.onMeasureError(dracoInfoStatus, extras);
    }

    @AnyThread
    private static void dispatchMeasureEnd(@NonNull final MeasureListener listener, @Nullable JSONObject extras) {
        listener.onMeasureEnd(extras);
    }

    @MainThread
    private static void dispatchLoad(@NonNull final InitListener listener, @NonNull final DracoInfo dracoInfoStatus) {
        listener.onLoad(dracoInfoStatus);
    }

    @AnyThread
    static void notifyLoad(@NonNull InitListener listener, @NonNull DracoInfo dracoInfoStatus) {
        mainHandler.post(
                () -> dispatchLoad(listener, dracoInfoStatus)
        );
    }

    /**
     * Clears the tracker and Measurements, then reopens the measureInProgress gate. It runs after
     * each sent measure and when a product cannot be measured.
     */
    @WorkerThread
    static void reset() {
        ((DefaultTracker) tracker).clear();
        Measurements.clear();
        measureInProgress.set(false);
    }

    @NonNull
    static Context getContext() {
        return context;
    }

    @AnyThread
    static State2 getState() {
        return state;
    }

    /**
     * Reads and zeroes the count in one atomic step, so a rejection that arrives between the read
     * and the reset is not lost.
     */
    @WorkerThread
    static int takeBusyCount() {
        return busyAttempts.getAndSet(0);
    }

    @AnyThread
    static boolean isMeasureFlagSet() {
        return measureFlag;
    }

    static boolean isNotKilled() {
        return state != State2.KILLED;
    }

    /**
     * Builds the payload from tracker and device state and sends it to the session endpoint. The
     * listener then gets onMeasureEnd on success, or onMeasureError with
     * ERROR_CODE_CONNECTION_FAIL when the send fails or ERROR_CODE_DATA when building throws a
     * JSONException.
     */
    @WorkerThread
    static void sendMeasure() {
        // Read before the try so the catch branch can still report the data error to them.
        final MeasureListener listener = ((DefaultTracker) tracker).getListener();
        final JSONObject extras = ((DefaultTracker) tracker).getPayload();
        Session.Info info;
        String sessionId = "";
        try {
            final Product product = ((DefaultTracker) tracker).getProduct();
            final MeasureMode protection = ((DefaultTracker) tracker).getMode();
            info = ((DefaultTracker) tracker).getInfo();
            final JSONObject deviceInfo = ((DefaultDeviceState) deviceState).getDeviceInfo();
            sessionId = info.getSessionId();

            //Builds Payload
            String payload = ((DefaultTransport) transport).encodePayload(product, deviceInfo, sessionId, extras);

            // In ACTIVE mode the listener must implement ActiveMitigationListener, because it is
            // cast without a check. It gets the payload posted before the request is sent.
            if (((DefaultTracker) tracker).getMode() == MeasureMode.ACTIVE) {
                if (listener != null) {
                    postActiveMitigation((ActiveMitigationListener) listener, payload, extras);
                }
            }

            //Send request
            ((DefaultTransport) transport).send(info.getEndpoint(), product, protection, (payload).getBytes(StandardCharsets.UTF_8), extras, new ResultCallback<Void>() {
                @Override
                public void onError(SdkError error) {
                    if (listener != null)
                        postMeasureError(listener, new DracoInfo(DracoInfo.ERROR_CODE_CONNECTION_FAIL, "Unable to send data"), extras);
                }

                @Override
                public void onSuccess(Void result) {
                    if (listener != null) postMeasureEnd(listener, extras);
                }
            });
        } catch (JSONException e) {
            if (listener != null)
                postMeasureError(listener, new DracoInfo(DracoInfo.ERROR_CODE_DATA, "Data Error"), extras);
        }
    }

    /**
     * The session callback stores Session.Info for sendMeasure. reset runs as soon as sendMeasure
     * returns, not from the send callbacks, so the gate reopens at that point.
     */
    @WorkerThread
    private static void startMeasure(Product product, MeasureMode protection) {
        ((DefaultSession) session).startSession(product, protection, new Session.Callback() {
            @Override
            public void onSessionReady(@NonNull Session.Info info) {
                ((DefaultTracker) tracker).setInfo(info);
                MeasureTimer.start();
                sendMeasure();
                reset();
            }
        });
    }

    /**
     * The gate is checked first, then tracker.canMeasure. A call made while another measure holds
     * the gate only increments busyAttempts and gets STATUS_CODE_BUSY, leaving the stored extras
     * and listener untouched. A call that wins the gate but fails canMeasure gets
     * ERROR_CODE_NO_PRODUCT, and reset reopens the gate.
     */
    @AnyThread
    static void beginMeasure(@NonNull Product product,
                             @NonNull MeasureMode protection,
                             boolean extrasFlag,
                             @Nullable JSONObject extras,
                             @Nullable MeasureListener listener) {
        String productName = product.name();
        String protectionName = protection.name();

        if (measureInProgress.compareAndSet(false, true)) {
            if (((DefaultTracker) tracker).canMeasure(product, protection)) {
                busyAttempts.set(0);
                ((DefaultTracker) tracker).setPayload(extras);
                ((DefaultTracker) tracker).setListener(listener);
                measureFlag = extrasFlag;
                // startMeasure runs on the worker, so the caller returns before any session or
                // network work starts.
                worker.post(() -> startMeasure(product, protection));
            } else {
                if (listener != null) postMeasureError(listener,
                        new DracoInfo(DracoInfo.ERROR_CODE_NO_PRODUCT,
                                "Product not available (" + productName + " / " + protectionName + " protection )"),
                        extras);
                Draco.reset();
            }
        } else {
            busyAttempts.incrementAndGet();

            if (listener != null) postMeasureError(listener,
                    new DracoInfo(DracoInfo.STATUS_CODE_BUSY,
                            "Another measure is in progress"),
                    extras);
        }
    }

    /**
     * Sets KILLED first so later init and kill calls return early. It then quits the worker
     * thread, whose looper drops messages not yet run, and releases hooks and tracking before
     * dropping all components.
     */
    @AnyThread
    private static void shutdown() {
        state = State2.KILLED;
        mainThread.quit();
        ActivityHooks.unregister();
        Tracking.release();
        session = null;
        transport = null;
        productConfig = null;
        tracker = null;
        deviceState = null;
    }

    /**
     * Runs on the worker; it builds the components and then asks the transport for the remote
     * config, whose callbacks decide the next state.
     */
    @WorkerThread
    private static void setupSdk(
            @NonNull String sdkKey
    ) {
        transport = new DefaultTransport(sdkKey, encodedKey, new TransportEncoder(), new TransportClient());
        productConfig = new DefaultProductConfig(new ConfigCache(), new ConfigParser());
        tracker = new DefaultTracker((DefaultProductConfig) productConfig);
        deviceState = new DefaultDeviceState();

        ((DefaultTransport) transport).init("2.0.0", ((DefaultProductConfig) productConfig).getAppKey(),
                "1", new ResultCallback<JSONObject>() {
                    @Override
                    public void onError(@NonNull  SdkError error) {
                        // Only an init still in progress falls back to INACTIVE, which lets init
                        // be retried; a kill made in the meantime stays KILLED.
                        if (state == State2.INITIALIZING) state = State2.INACTIVE;
                        
                        if (initListener != null) {
                            postInitError(initListener, new DracoInfo(DracoInfo.ERROR_CODE_CONNECTION_FAIL, error.toString()));
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull  JSONObject result) {
                        ((DefaultProductConfig) productConfig).loadConfig(result, sdkKey);

                        // A disabled config ends in shutdown, and the listener learns of it
                        // through onLoad with STATUS_CODE_KILL rather than through onError.
                        if (!((DefaultProductConfig) productConfig).isDisabled()) {
                            state = State2.READY;
                            Measurements.start(getContext(), productConfig, tracker, deviceState);
                            session = new DefaultSession(transport);

                            if (initListener != null) {
                                notifyLoad(initListener, new DracoInfo(DracoInfo.STATUS_CODE_OK, "Ok"));
                            }
                        } else {
                            shutdown();

                            if (initListener != null) {
                                notifyLoad(initListener, new DracoInfo(DracoInfo.STATUS_CODE_KILL, "SDK Disabled"));
                            }
                        }
                    }
                });
    }

    /**
     * Maps state one to one: READY gives 0, INACTIVE 1, INITIALIZING 2 and KILLED 4. It never
     * returns null.
     */
    @Nullable
    public static DracoInfo getStatus() {
        DracoInfo status;

        if (state == State2.READY) {
            status = new DracoInfo(DracoInfo.STATUS_CODE_OK, "Ok");
        } else if (state == State2.INACTIVE) {
            status = new DracoInfo(DracoInfo.STATUS_CODE_INACTIVE, "SDK has not been initialized");
        } else if (state == State2.INITIALIZING) {
            status = new DracoInfo(DracoInfo.STATUS_CODE_INITIALIZING, "SDK is initializing");
        } else {
            status = new DracoInfo(DracoInfo.STATUS_CODE_KILL, "SDK has been killed");
        }

        return status;
    }

    /**
     * Only READY consults the product config; any other state returns getStatus. For example,
     * during init it yields STATUS_CODE_INITIALIZING, so callers treat any non-zero code as a
     * refusal.
     */
    @Nullable
    static DracoInfo checkProduct(Product product) {
        DracoInfo status;

        if (state == State2.READY) {
            if (((DefaultProductConfig) productConfig).isProductEnabled(product)) {
                status = new DracoInfo(DracoInfo.STATUS_CODE_OK, "Ok");
            } else {
                status = new DracoInfo(DracoInfo.ERROR_CODE_NO_PRODUCT, "Product " + product.name() + " is not enabled");
            }
        } else {
            status = Draco.getStatus();
        }

        return status;
    }

    @AnyThread
    public static void init(@NonNull Activity activity, @NonNull String sdkKey) {
        init(activity, sdkKey, null);
    }

    /**
     * Does nothing once the SDK is already killed.
     */
    public static void kill() {
        if (!isNotKilled()) return;

        shutdown();
    }

    @AnyThread
    public static void init(@NonNull Activity activity, @NonNull String sdkKey, @Nullable InitListener listener) {
        // After a kill, init returns without calling the listener at all.
        if (!isNotKilled()) return;

        // INITIALIZING and READY both count as already initialized.
        if (state != State2.INACTIVE) {
            if (listener != null) {
                postInitError(listener, new DracoInfo(DracoInfo.ERROR_CODE_SDK_ALREADY_INIT, "SDK has already been initialized"));
            }

            return;
        }

        if (DeviceChecks.apiLevel < 19) {
            if (listener != null) {
                postInitError(listener,
                        new DracoInfo(DracoInfo.ERROR_CODE_API_LEVEL,
                                "Device Api Level (" + DeviceChecks.apiLevel + ") is lower than needed."));
            }
            
            return;
        }

        // context is assigned inside this check, so it holds the application context even when the
        // permission is missing.
        if (!DeviceChecks.hasPermission("android.permission.INTERNET", context = activity.getApplicationContext())) {
            if (listener != null) {
                postInitError(listener, new DracoInfo(DracoInfo.ERROR_CODE_NO_INTERNET, "APP doesn't have Internet access permission. SDK WILL NOT WORK"));
            }
            
            return;
        }

        // Set before decoding and worker start, so a second init during setup gets
        // ERROR_CODE_SDK_ALREADY_INIT.
        state = State2.INITIALIZING;
        Draco.initListener = listener;
        ActivityHooks.register(activity);

        // Decode the key and the encoded string constants once
        if (decodeNeeded) {
            decodeNeeded = false;
            encodedKey = StringDecoder.decode(encodedKey);
            // Each declared field of EncodedStrings is read and written with a null target, that
            // is, as a static String. A field for which that throws keeps its value.
            Field[] fields = EncodedStrings.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    field.set(null, StringDecoder.decode((String) field.get(null)));
                    field.setAccessible(false);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        Tracking.attach(activity);
        startWorker(sdkKey);
    }

    /**
     * Stores the stack trace of the calling init for Measurements. A HandlerThread can be started
     * only once, which is why state NEW is checked. getLooper waits for the thread's looper before
     * the worker Handler is built.
     */
    @WorkerThread
    private static void startWorker(@NonNull String sdkKey) {
        Measurements.stackTrace = new Throwable().getStackTrace();

        //Starts main thread.
        if (mainThread.getState() == Thread.State.NEW) {
            mainThread.start();
        }

        if (worker == null) {
            worker = new Handler(mainThread.getLooper());
        }

        worker.post(() -> setupSdk(sdkKey));
    }

    @AnyThread
    static void postInitError(@NonNull final InitListener listener,
                              @NonNull final DracoInfo dracoInfoStatus) {
        mainHandler.post(
                () -> dispatchInitError(listener, dracoInfoStatus)
        );
    }

    @AnyThread
    static void postActiveMitigation(@NonNull final ActiveMitigationListener listener,
                                     @NonNull final String payload,
                                     @Nullable JSONObject extras) {

        // Read before the post, so the dispatched values do not depend on tracker state when the
        // main thread runs the message.
        final Session.Info info = ((DefaultTracker) tracker).getInfo();
        final String sessionId = info.getSessionId();
        final String endPoint = info.getBaseUrl();
        mainHandler.post(
                () -> dispatchActive(listener, sessionId, endPoint, payload, extras)
        );
    }

    @MainThread
    private static void dispatchActive(@NonNull final ActiveMitigationListener listener, String sessionId, String endPoint, String payload, JSONObject extras) {
        listener.onActiveMeasure(sessionId, endPoint, payload, extras);
    }

    @AnyThread
    static void postMeasureError(@NonNull final MeasureListener listener,
                                 @NonNull final DracoInfo dracoInfoStatus, @Nullable JSONObject extras) {
        mainHandler.post(
                () -> dispatchMeasureError(listener, dracoInfoStatus, extras)
        );
    }

    @AnyThread
    static void postMeasureEnd(@NonNull final MeasureListener listener, @Nullable JSONObject extras) {
        mainHandler.post(
                () -> dispatchMeasureEnd(listener, extras)
        );
    }

    /**
     * Same version string that setupSdk passes to the transport init.
     */
    public static String getVersion() {
        return "2.0.0";
    }
}
