/*
 * Handles an activity result for a share request. The call id in the result and this handler's
 * request code must both match the single pending AppCall; that call is then cleared and claimed,
 * its attachment directory is deleted, and cancel, error or success is reported to a share result
 * processor. The handler returns false when no pending call matches and true otherwise. Each
 * guarded read of internals yields null when CrashShieldHandler.b flags the class, or when the
 * read throws, in which case the throwable first goes to CrashShieldHandler.a.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.AppCall;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.NativeAppCallAttachmentStore;
import com.facebook.internal.NativeProtocol;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.share.internal.ShareInternalUtility;
import com.facebook.share.internal.ShareInternalUtility$getShareResultProcessor$1;

import java.io.File;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ShareActivityResultHandler implements CallbackManagerImpl.Callback {
    public final int requestCode;

    public ShareActivityResultHandler(int i) {
        this.requestCode = i;
    }

    @Override
    public final boolean onActivityResult(int i, Intent intent) {
        int requestCode = this.requestCode;
        ShareInternalUtility$getShareResultProcessor$1 resultProcessor = new ShareInternalUtility$getShareResultProcessor$1();
        ShareInternalUtility shareInternalUtility = ShareInternalUtility.a;
        // The call id comes from the intent, and without one no pending call can match, so the
        // method returns false.
        UUID callId = NativeProtocol.j(intent);
        AppCall appCall = null;
        if (callId != null) {
            AppCall.Companion companion = AppCall.a_4;
            // Locking the companion makes checking and clearing the pending call one step, so two
            // results cannot both claim it.
            synchronized (companion) {
                AppCall pendingCall;
                if (!CrashShieldHandler.b(AppCall.class)) {
                    try {
                        pendingCall = AppCall.a;
                    } catch (Throwable t) {
                        CrashShieldHandler.a(AppCall.class, t);
                        pendingCall = null;
                    }
                } else {
                    pendingCall = null;
                }
                // Only the pending call with this call id and request code is taken and cleared
                if (pendingCall != null && Intrinsics.areEqual(pendingCall.a(), callId) && pendingCall.b() == requestCode) {
                    // Clearing before the result is processed means a second delivery for the same
                    // call finds nothing and returns false.
                    companion.a(null);
                    appCall = pendingCall;
                }
            }
        }
        if (appCall == null) {
            return false;
        }
        NativeAppCallAttachmentStore attachmentStore = NativeAppCallAttachmentStore.a_4;
        // Stored attachments for this call are deleted whether the share ends in success, error or
        // cancellation.
        File attachmentsDirectory = NativeAppCallAttachmentStore.c(appCall.a(), false);
        if (attachmentsDirectory != null) {
            kotlin.io.FilesKt.deleteRecursively(attachmentsDirectory);
        }
        FacebookException error;
        if (intent != null) {
            Bundle errorData;
            if (!CrashShieldHandler.b(NativeProtocol.class)) {
                try {
                    if (NativeProtocol.p(intent)) {
                        Bundle bridgeArguments = NativeProtocol.i(intent);
                        // When bridge arguments exist the error is read from their "error" bundle,
                        // and otherwise the intent's extras are checked directly.
                        errorData = bridgeArguments != null ? bridgeArguments.getBundle("error") : intent.getExtras();
                    } else {
                        errorData = null;
                    }
                } catch (Throwable t) {
                    CrashShieldHandler.a(NativeProtocol.class, t);
                    errorData = null;
                }
            } else {
                errorData = null;
            }
            // NativeProtocol.k gets errorData even when it is null, and its result alone decides
            // which branch follows.
            error = NativeProtocol.k(errorData);
        } else {
            error = null;
        }
        if (error != null) {
            // Cancellation goes to a() without the exception, while every other error goes to b()
            // with it.
            if (error instanceof FacebookOperationCanceledException) {
                resultProcessor.a(appCall);
            } else {
                resultProcessor.b(appCall, error);
            }
        } else {
            Bundle results = null;
            if (intent != null && !CrashShieldHandler.b(NativeProtocol.class)) {
                try {
                    int protocolVersion = NativeProtocol.o(intent);
                    Bundle extras = intent.getExtras();
                    // For protocol versions that q accepts, results sit in a nested bundle under
                    // RESULT_ARGS, and otherwise all extras are passed on.
                    results = NativeProtocol.q(protocolVersion) && extras != null
                            ? extras.getBundle("com.facebook.platform.protocol.RESULT_ARGS") : extras;
                } catch (Throwable t) {
                    // If reading throws, results stays null and the call is still reported as a
                    // success with no data.
                    CrashShieldHandler.a(NativeProtocol.class, t);
                }
            }
            // Success is reported even when the intent was null or no results could be read.
            resultProcessor.c(appCall, results);
        }
        return true;
    }
}
