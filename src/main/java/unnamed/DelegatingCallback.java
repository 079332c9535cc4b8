/*
 * Adapts one target object to many unrelated callback interfaces. Each interface method casts the
 * stored target to the type it expects and forwards the call, often after a Kotlin null check on
 * that target. Methods shared by several callers (create, onAction, execute, o and then(Task))
 * switch on kind to pick the target type, so a target must be paired with the kind whose branch
 * casts to its type, or a ClassCastException follows. The Predicate and BiFunction combinators are
 * routed to helper utilities. The longest path, g, parses a weights file into tensors, builds a
 * Model and hands it to every pending task handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.MTensor;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.ml.Utils;
import com.facebook.applinks.AppLinkData;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.hbb20.CountryCodePicker;
import com.brinetia.deeplink.feature.viewmodel.DeeplinkViewModel;
import com.brinetia.brinetia.model.models.fraud.PhoneModel;
import com.brinetia.brinetia.model.singleton.user.UserManager;
import com.brinetia.brinetia.view.activity.purchase.PurchasesActivity;
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity;
import com.brinetia.brinetia.view.views.reward.RewardsView;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel;

import io.embrace.android.embracesdk.utils.exceptions.Unchecked;
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedBinaryOperator;
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedPredicate;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.brinetia.common.api.model.ErrorResponse;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class DelegatingCallback implements InstanceProvider, TestablePredicate, androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener, FileDownloadTask.Callback, DaemonRequest.Callback, LoginClient.OnCompletedListener, ActionCallback, ListenerHost.Listener, com.google.android.exoplayer2.extractor.a.d, com.google.android.exoplayer2.trackselection.k.a, com.google.android.exoplayer2.video.f.b.a, EventHost.Listener, Continuation, SuccessContinuation, io.branch.referral.Branch.BranchReferralInitListener, retrofit2.d, com.afollestad.materialdialogs.i.l, SwipeRefreshLayout.e, AppLinkData.CompletionHandler, CountryCodePicker.k, CountryCodePicker.i, Predicate, BinaryOperator {
    /**
     * Branch selector read only by the switching methods. The values they test are 0, 1, 3, 4, 8,
     * 9, 10, 16, 22 and 24, and any other value falls to that switch's default branch. Methods
     * without a switch ignore it.
     */
    public final int kind;
    /**
     * The single delegate. Every method reinterprets it with its own cast, so its runtime type
     * must match the method the caller will actually invoke.
     */
    public final Object target;

    public DelegatingCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Predicate and(Predicate predicate) {
        // and, or and negate build new predicates through PredicateUtils with this object as one
        // operand, so the combined predicate still calls test below.
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public BiFunction andThen(Function function) {
        // Composes apply with the given function through BiFunctions.
        return BiFunctions.andThen(this, function);
    }

    @Override
    public Object apply(Object o, Object o1) {
        // Passes the target, viewed as a CheckedBinaryOperator, together with both operands to
        // Unchecked.c, which produces the result.
        return Unchecked.c((CheckedBinaryOperator) target, o, o1);
    }

    @Override
    public Object create(BindingLookup bindingLookup) {
        // Kinds 0 and 1 return the target itself and ignore the lookup. Every other kind asks
        // CrashlyticsRegistrar.a to build the instance from the lookup.
        switch (kind) {
            case 0: {
                return target;
            }
            case 1: {
                return target;
            }
            default: {
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) target, bindingLookup);
            }
        }
    }

    @Override
    public void onAction() {
        // Each branch only verifies that its dialog target is non-null, which throws when it is
        // null, and does no other work. Kinds 3 and 4 select the choose and create dialogs, and
        // any other kind selects the switch dialog.
        switch (kind) {
            case 3:
                ContextChooseDialog chooseCTX = (ContextChooseDialog) target;
                Intrinsics.checkNotNullParameter(chooseCTX, "this$0");
                return;
            case 4:
                ContextCreateDialog createCTX = (ContextCreateDialog) target;
                Intrinsics.checkNotNullParameter(createCTX, "this$0");
                return;
            default:
                ContextSwitchDialog switchCTX = (ContextSwitchDialog) target;
                Intrinsics.checkNotNullParameter(switchCTX, "this$0");
                return;
        }
    }

    @Override
    public void b(Display display) {
        com.google.android.exoplayer2.video.f imp = (com.google.android.exoplayer2.video.f) target;
        // The refresh rate gives the frame period in nanoseconds, and b_4 is 80% of that period.
        // At 60 Hz, 1E09 / 60 truncates to 16666666, and 16666666 * 80 / 100 is 13333332.
        // Multiplying before dividing keeps integer rounding to a single step.
        if (display != null) {
            imp.a_9 = (long) (1E09 / display.getRefreshRate());
            imp.b_4 = imp.a_9 * 80L / 100L;
        } else {
            com.google.android.exoplayer2.util.j.g("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            imp.a_9 = -9223372036854775807L;
            imp.b_4 = -9223372036854775807L;
        }
    }

    @Override
    public Object c(Object o) {
        retrofit2.d imp = (retrofit2.d) target;
        RequestBodyData request = (RequestBodyData) o;
        // A body reporting a length of zero or below never reaches the target; the caller gets an
        // ErrorResponse with status -1 instead.
        if (request.getContentLength() <= 0) {
            Log.e("EmptyBodyConverter", "Request has no body");
            return new ErrorResponse(new ErrorStatus(-1));
        } else {
            return imp.c(request);
        }
    }

    @Override
    public void onInitFinished(JSONObject referringParams, BranchError error) {
        DeeplinkViewModel deeplinkViewModel = (DeeplinkViewModel) target;
        Intrinsics.checkNotNullParameter(deeplinkViewModel, "$deeplinkViewModel");
        // On success, three fields of the referring parameters, each read through
        // JsonUtils.getStringOrEmpty, form the DeeplinkData handed to the view model. On error,
        // only error.a is logged and the view model is not called.
        if (error == null) {
            DeeplinkData deeplinkData = new DeeplinkData(JsonUtils.getStringOrEmpty(referringParams, "event_data"), JsonUtils.getStringOrEmpty(referringParams, "redirect_data"), JsonUtils.getStringOrEmpty(referringParams, "package_id"));
            Logger.info("Deeplink data received - " + deeplinkData, null);
            deeplinkViewModel.processDeeplink(deeplinkData);
        } else {
            Logger.error("BRANCH SDK: " + error.a, null);
        }
    }

    @Override
    public void f(LoginClient.Result result) {
        LoginFragment imp = (LoginFragment) target;
        Intrinsics.checkNotNullParameter(imp, "this$0");
        Intrinsics.checkNotNullParameter(result, "outcome");
        imp.a_6 = null;
        // CANCEL maps to 0 (Activity.RESULT_CANCELED) and every other code maps to -1
        // (Activity.RESULT_OK). The full Result travels in the Intent under the LoginFragment
        // result key.
        int resultCode = result.a_4 == LoginClient.Result.Code.CANCEL ? 0 : -1;
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.facebook.LoginFragment:Result", result);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        Activity activity = imp.getActivity();
        // If the fragment is detached or has no activity, the result is dropped: nothing is set
        // and nothing finishes.
        if (imp.isAdded() && activity != null) {
            activity.setResult(resultCode, intent);
            activity.finish();
        }
    }

    @Override
    public void g(File file) {
        List tasks = (List) target;
        Intrinsics.checkNotNullParameter(tasks, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        // Model file layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data
        HashMap params;
        // The parse label lets the full-success path jump past the line that nulls params. Every
        // other exit from this block falls through to that line.
        parse:
        {
            // When the crash shield reports Utils as disabled, parsing is skipped and params ends
            // up null.
            if (!CrashShieldHandler.b(Utils.class)) {
                try {
                    InputStream inputStream = new FileInputStream(file);
                    // available() sizes the buffer and readFully then demands that many bytes, so
                    // the whole file is held in memory at once.
                    int length = inputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(inputStream);
                    byte[] bytes = new byte[length];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    // A file shorter than the length prefix, or shorter than the prefix plus the
                    // declared header, produces no parameters.
                    if (length >= 4) {
                        ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = headerBuffer.getInt();
                        int offset = headerLength + 4;
                        if (length >= offset) {
                            String header = new String(bytes, 4, headerLength, TextEncoding.CHARSET);
                            JSONObject info = new JSONObject(header);
                            JSONArray names = info.names();
                            int count = names.length();
                            String[] keys = new String[count];
                            for (int i = 0; i < count; i++) {
                                keys[i] = names.getString(i);
                            }
                            // Sorting fixes the order in which tensor blocks are consumed: data is
                            // read alphabetically by key, not in JSON order.
                            if (count > 1) {
                                Arrays.sort(keys);
                            }
                            params = new HashMap<>();
                            int index = 0;
                            while (true) {
                                if (index >= count) {
                                    break parse;
                                }
                                String key = keys[index];
                                index++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = info.getJSONArray(key);
                                int rank = shapeArray.length();
                                int[] shape = new int[rank];
                                // size is the product of the shape, and each element is a 4-byte
                                // float. Example: header {"a":[2,3],"b":[4]} with headerLength 20
                                // puts a's 6 floats at bytes 24..47 and b's 4 floats at 48..63, so
                                // the file needs at least 64 bytes.
                                int size = 1;
                                for (int i = 0; i < rank; i++) {
                                    shape[i] = shapeArray.getInt(i);
                                    size *= shape[i];
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // A block that runs past the end of the file exits the loop
                                // without reaching break parse. params is then nulled, so no
                                // partial model is built.
                                if (end > length) {
                                    break;
                                }
                                ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                MTensor tensor = new MTensor(shape);
                                // The float view starts at this block's offset, so get copies
                                // exactly this tensor's elements into its a_7 array.
                                dataBuffer.asFloatBuffer().get(tensor.a_7, 0, size);
                                params.put(key, tensor);
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                    // an unreadable file yields no weights
                } catch (Throwable e) {
                    // Other throwables are reported to the crash shield for Utils, and params is
                    // still nulled on the next line.
                    CrashShieldHandler.a(Utils.class, e);
                }
            }
            // Reached by every exit except break parse.
            params = null;
        }
        Model model = null;
        HashMap parameters = null;
        // Each parsed key is renamed when Model.b lists it and kept unchanged otherwise. A listed
        // key whose mapped name is null discards the whole parameter set.
        if (params != null) {
            parameters = new HashMap();
            Map modelRulesMap;
            // Reading Model.b is guarded the same way: modelRulesMap is left null if the shield
            // disables Model or the read throws.
            if (!CrashShieldHandler.b(Model.class)) {
                try {
                    modelRulesMap = Model.b;
                } catch (Throwable e) {
                    CrashShieldHandler.a(Model.class, e);
                    modelRulesMap = null;
                }
            } else {
                modelRulesMap = null;
            }
            for (Map.Entry params1 : (Set<Map.Entry>) params.entrySet()) {
                String key = (String) params1.getKey();
                if (modelRulesMap.containsKey(params1.getKey())) {
                    key = (String) modelRulesMap.get(params1.getKey());
                    if (key == null) {
                        parameters = null;
                        break;
                    }
                }
                parameters.put(key, params1.getValue());
            }
        }
        if (parameters != null) {
            try {
                // An exception from the Model constructor leaves model null, which ends the method
                // without notifying anyone.
                model = new Model(parameters);
            } catch (Exception e) {
                model = null;
            }
        }
        if (model == null) {
            return;
        }
        // Each pending task handler receives the same model. Its key is formed from a_8, an
        // underscore, a_9 and "_rule" through BuilderUtils.appendAndBuild, and the handler and
        // model are wrapped in a kind-1 MultiCallbackAdapter.
        for (ModelManager.TaskHandler value : (List<ModelManager.TaskHandler>) tasks) {
            String key = BuilderUtils.appendAndBuild(new StringBuilder().append(value.a_8).append('_'), value.a_9, "_rule");
            ModelManager.TaskHandler.Companion.b(value.c, key, new MultiCallbackAdapter(value, model, 1));
        }
    }

    @Override
    public void h(boolean focused) {
        PhoneVerificationViewModel viewModel = (PhoneVerificationViewModel) target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        PhoneModel phoneModel = viewModel.phoneModel;
        // The button is enabled only when the field has focus, a phone model exists and
        // getMillisUntilNextCode is exactly 0. Losing focus always disables it.
        boolean active = (focused && phoneModel != null && phoneModel.getMillisUntilNextCode() == 0);
        viewModel.setPhoneInputButtonEnabled(active);
    }

    @Override
    public boolean onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat contentInfo, int flags, Bundle opts) {
        // This local target shadows the field; it is the view whose content commit
        // InputConnectionCompat.a handles.
        View target = (View) this.target;
        return androidx.core.view.inputmethod.InputConnectionCompat.a(target, contentInfo, flags, opts);
    }

    @Override
    public Object execute() {
        // Kind 8 loads the config store, kind 9 flushes metrics and returns null, and kind 10
        // returns the holder's value. Any other kind reschedules every transport context from the
        // store's loadAll, passing 1 as the scheduler's second argument, and then returns null.
        switch (kind) {
            case 8: {
                ConfigStore dis = (ConfigStore) target;
                return dis.load();
            }
            case 9: {
                EventUploader dis = (EventUploader) target;
                dis.metrics.flush();
                return null;
            }
            case 10: {
                Holder imp = (Holder) target;
                return imp.get();
            }
            default: {
                Dispatcher dis = (Dispatcher) target;
                Iterator iterator = dis.store.loadAll().iterator();
                while (iterator.hasNext()) {
                    com.google.android.datatransport.runtime.l transportContext = (com.google.android.datatransport.runtime.l) iterator.next();
                    dis.scheduler.schedule(transportContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void k(AppLinkData appLinkData) {
        // Forwards to the static handler on LaunchActivity, passing the activity explicitly.
        LaunchActivity.onAppLinkData((LaunchActivity) target, appLinkData);
    }

    @Override
    public long l(long timeUs) {
        com.google.android.exoplayer2.extractor.h seekMap = (com.google.android.exoplayer2.extractor.h) target;
        // Converts microseconds to a position as timeUs * e / 1000000, multiplying first so
        // integer division does not drop precision, then bounds it by 0 and a_4 - 1 through
        // TimeUtil.clamp. Example: e = 1000 and timeUs = 2500000 gives 2500, which with a_4 = 2000
        // is bounded to 1999.
        return TimeUtil.clamp(timeUs * seekMap.e / 1000000L, 0, ((long) seekMap.a_4) - 1);
    }

    @Override
    public void onResult(Object o) {
        Function1 imp = (Function1) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        Intrinsics.checkNotNullParameter(imp, "$tmp0");
        // Unwraps the ActivityResult and hands it to the stored Kotlin function.
        imp.invoke(result);
        return;
    }

    @Override
    public void handle(ValueSupplier provider) {
        com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy) target;
        // Each call replaces the value held in a_4 with the component freshly obtained from
        // provider.get().
        CrashlyticsLogger.instance.debug("Crashlytics native component now available.", null);
        CrashlyticsSessionStore componentRegistrar = (CrashlyticsSessionStore) provider.get();
        AtomicReference atomicReference = crashlyticsNativeComponentDeferredProxy.a_4;
        atomicReference.set(componentRegistrar);
        return;
    }

    @Override
    public void o() {
        // Kind 22 reloads purchases, kind 24 reloads settings content, and any other kind reloads
        // rewards.
        switch (kind) {
            case 22: {
                PurchasesActivity imp = (PurchasesActivity) target;
                Intrinsics.checkNotNullParameter(imp, "this$0");
                imp.loadPurchases();
                return;
            }
            case 24: {
                SettingsFragment imp = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(imp, "this$0");
                Context context1 = imp.getContext();
                // A fragment with no context skips the settings load entirely.
                if (context1 != null) {
                    ContentLoader contentLoader = new ContentLoader(context1);
                    // The loader is called with an empty string and false, and its results go to a
                    // SettingsLoaderCallback bound to this fragment and context.
                    contentLoader.load("", false, new SettingsLoaderCallback(imp, context1));
                }
                return;
            }
            default: {
                RewardsView imp = (RewardsView) target;
                Intrinsics.checkNotNullParameter(imp, "this$0");
                imp.loadRewards();
                return;
            }
        }
    }

    @Override
    public Task then(Object o) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse source = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) target;
        com.google.firebase.remoteconfig.internal.ConfigContainer result = (com.google.firebase.remoteconfig.internal.ConfigContainer) o;
        // The incoming ConfigContainer is not used; the returned task completes immediately with
        // the target fetch response.
        return Tasks.forResult(source);
    }

    @Override
    public boolean test(Object o) {
        // Tests through Unchecked.j, with the target viewed as a CheckedPredicate.
        return Unchecked.j((CheckedPredicate) target, o);
    }

    @Override
    public Object then(Task task) {
        // Kind 16 returns whether a crash report was enqueued. Any other kind counts down the
        // target latch and returns null.
        switch (kind) {
            case 16: {
                com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator reporter = (com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator) target;
                boolean enqueued;
                if (task.isSuccessful()) {
                    QueuedReport result = (QueuedReport) task.getResult();
                    CrashlyticsLogger logger = CrashlyticsLogger.instance;
                    logger.debug(StringBuilderUtils.newBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(result.getIdentifier()).toString(), null);
                    File file = result.getReportFile();
                    // Deleting the report file is best effort: a failed delete is only logged, and
                    // the result stays true.
                    if (file.delete()) {
                        logger.debug(StringBuilderUtils.newBuilder("Deleted report file: ").append(file.getPath()).toString(), null);
                    } else {
                        logger.warn(StringBuilderUtils.newBuilder("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
                    }
                    enqueued = true;
                } else {
                    // A failed task logs its exception and returns false, and the report file is
                    // left in place.
                    CrashlyticsLogger.instance.warn("Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            default: {
                CountDownLatch latch = (CountDownLatch) target;
                ExecutorService executor = Concurrency.backgroundExecutor;
                // Counting down releases threads waiting on the latch once its count reaches zero.
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public void p(com.afollestad.materialdialogs.i dialog, Sign which) {
        Activity imp = (Activity) target;
        // Refreshes the user display for the activity with the local user, clears any tutorial
        // overlay message, then dismisses the dialog. The which argument is not read.
        Intrinsics.checkNotNullParameter(imp, "$activity");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        DisplayUtils.setUser(imp, UserManager.getLocalUser(), false);
        TutorialOverlay overlay = TutorialHelper.overlay;
        if (overlay != null) {
            overlay.setMessage(null, null);
        }
        dialog.dismiss();
    }

    @Override
    public void q() {
        CountryCodePicker countryCodePicker = (CountryCodePicker) target;
        Intrinsics.checkNotNullParameter(countryCodePicker, "$ccp");
        // Logs COUNTRY_PICKER_SELECT with the picker's selected country name code under COUNTRY,
        // using the picker's own context.
        Bundle bundle = new Bundle();
        bundle.putString("COUNTRY", countryCodePicker.getSelectedCountryNameCode());
        Analytics.INSTANCE.logEvent("COUNTRY_PICKER_SELECT", bundle, countryCodePicker.getContext());
    }
}
