/*
 * Handles the server reply to a request for a list of instrument reports. When the response's a_8
 * is null and its JSON body has success set to true, it passes each report's a_4 to
 * InstrumentUtility.a. Type 0 runs these steps under the crash shield for ANRHandler: it returns
 * early if the shield's b check is true, and it hands any throwable to the shield. Every other
 * type runs the same steps without the shield. In both branches, a JSONException ends handling
 * silently.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class InstrumentReportCallback implements GraphRequest.Callback {
    /**
     * 0 selects the shielded path; any other value selects the plain one.
     */
    public final int requestType;
    /**
     * Each element must be an InstrumentData, or the cast fails.
     */
    public final List validReports;

    @Override
    public final void b(GraphResponse graphResponse) {
        switch (requestType) {
            case 0:
                Iterable iterable = validReports;
                AtomicBoolean enabled = ANRHandler.a;
                // When CrashShieldHandler.b reports true for ANRHandler, the callback does nothing
                // at all.
                if (CrashShieldHandler.b(ANRHandler.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(iterable, "$validReports");
                    try {
                        if (graphResponse.a_8 == null) {
                            Object obj = graphResponse.b;
                            JSONObject jSONObject = (JSONObject) obj;
                            // A null body gives null, which is not TRUE, so no report is touched.
                            // A body without a boolean success value throws JSONException, which
                            // is caught and ignored.
                            Boolean boolValueOf = jSONObject != null ? Boolean.valueOf(jSONObject.getBoolean("success")) : null;
                            if (Intrinsics.areEqual(boolValueOf, Boolean.TRUE)) {
                                Iterator it = iterable.iterator();
                                while (it.hasNext()) {
                                    InstrumentData data = (InstrumentData) it.next();
                                    // A null element throws NullPointerException here; in this
                                    // branch that reaches the crash-shield catch.
                                    data.getClass();
                                    int utilityState = InstrumentUtility.a;
                                    InstrumentUtility.a(data.a_4);
                                }
                            }
                        }
                    } catch (JSONException unused) {
                    }
                } catch (Throwable th) {
                    // Anything else thrown in this branch, including from a null graphResponse,
                    // goes to the crash shield instead of propagating.
                    CrashShieldHandler.a(ANRHandler.class, th);
                }
                return;
            // Unlike type 0, any exception other than JSONException escapes to the caller here.
            default:
                Iterable iterable2 = validReports;
                Intrinsics.checkNotNullParameter(iterable2, "$validReports");
                try {
                    if (graphResponse.a_8 == null) {
                        JSONObject jSONObject2 = graphResponse.b;
                        Boolean boolValueOf2 = jSONObject2 != null ? Boolean.valueOf(jSONObject2.getBoolean("success")) : null;
                        if (Intrinsics.areEqual(boolValueOf2, Boolean.TRUE)) {
                            Iterator it2 = iterable2.iterator();
                            while (it2.hasNext()) {
                                InstrumentData data2 = (InstrumentData) it2.next();
                                data2.getClass();
                                int utilityState2 = InstrumentUtility.a;
                                InstrumentUtility.a(data2.a_4);
                            }
                        }
                    }
                    return;
                } catch (JSONException unused2) {
                    return;
                }
        }
    }

    /**
     * Arguments come as list and then type, the reverse of the field order.
     */
    public InstrumentReportCallback(List list, int i) {
        this.requestType = i;
        this.validReports = list;
    }
}
