package com.brinetia.brinetia.api.apis.fraud;

import org.json.JSONObject;

import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.JsonUtils;
import unnamed.KotlinMetadata;

@KotlinMetadata
final class FraudPhoneInfoSupplier extends FunctionBase<JSONObject> implements Function1<JSONObject, JSONObject> {
    public static final FraudPhoneInfoSupplier INSTANCE = new FraudPhoneInfoSupplier();

    @Override
    public final Object invoke(Object obj) {
        JSONObject json = (JSONObject) obj;
        // Null input fails here before any lookup.
        Intrinsics.checkNotNullParameter(json, "it");
        // A missing "phoneInfo" object becomes an empty JSONObject, so callers never receive null.
        JSONObject phoneInfo = JsonUtils.optJsonObject("phoneInfo", json);
        return phoneInfo == null ? new JSONObject() : phoneInfo;
    }

    public FraudPhoneInfoSupplier() {
        super(1);
    }
}
