package com.brinetia.brinetia.api.apis.fraud;

import org.json.JSONObject;

import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.JsonUtils;
import unnamed.KotlinMetadata;

@KotlinMetadata
final class FaceSessionTokenGetter extends FunctionBase<String> implements Function1<JSONObject, String> {
    public static final FaceSessionTokenGetter INSTANCE = new FaceSessionTokenGetter();

    @Override
    public final Object invoke(Object obj) {
        JSONObject json = (JSONObject) obj;
        // Null input fails here.
        Intrinsics.checkNotNullParameter(json, "it");
        // Reads "faceSessionToken" without a default; what comes back for a missing key is up to
        // optString.
        return JsonUtils.optString(json, "faceSessionToken");
    }

    public FaceSessionTokenGetter() {
        super(1);
    }
}
