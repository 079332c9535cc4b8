/*
 * Singleton function object that takes a JSONObject and returns its phoneInfo child object,
 * substituting an empty object when there is none.
 */
package com.brinetia.brinetia.api.apis.fraud;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.common.util.json.JSONParser;
final class FraudPhoneInfoLookup extends Lambda<JSONObject> implements Function1 {
    public static final FraudPhoneInfoLookup INSTANCE = new FraudPhoneInfoLookup();

    @Override
    public final Object invoke(Object obj) {
        JSONObject json = (JSONObject) obj;
        // The parameter check throws on null before JSONParser is called.
        Intrinsics.checkNotNullParameter(json, "it");
        JSONObject phoneInfo = JSONParser.INSTANCE.parseJSONObject(json, "phoneInfo");
        // The null branch allocates a fresh empty JSONObject on every miss, so writes to one
        // fallback result never reach another.
        return phoneInfo == null ? new JSONObject() : phoneInfo;
    }

    public FraudPhoneInfoLookup() {
        super(1);
    }
}
