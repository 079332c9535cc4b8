/*
 * Singleton one-argument function object that reads the faceSessionToken string field from a
 * JSONObject through JSONParser, passing an empty string as the final argument.
 */
package com.brinetia.brinetia.api.apis.fraud;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.common.util.json.JSONParser;
final class FaceSessionTokenGetter extends Lambda<String> implements Function1 {
    public static final FaceSessionTokenGetter INSTANCE = new FaceSessionTokenGetter();

    @Override
    public final Object invoke(Object obj) {
        JSONObject json = (JSONObject) obj;
        // A null argument throws here before any parsing. A non-JSONObject argument has already
        // failed at the cast.
        Intrinsics.checkNotNullParameter(json, "it");
        return JSONParser.INSTANCE.parseJSONString(json, "faceSessionToken", "");
    }

    public FaceSessionTokenGetter() {
        // Arity 1 matches the single argument that invoke accepts.
        super(1);
    }
}
