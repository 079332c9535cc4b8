package com.brinetia.common.model.singleton.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

// Renders one bundle entry as a JSON key/value pair; non-numeric values are quoted with inner quotes escaped.
final class BundleEntryFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public final Bundle bundle;

    public BundleEntryFormatter(Bundle bundle) {
        super(1);
        this.bundle = bundle;
    }

    @Override
    public final CharSequence invoke(String key) {
        // A key that is absent gives null here, and String.valueOf turns it into the text "null",
        // which then takes the quoted branch.
        Object value = bundle.get(key);
        // Numbers are written bare so they stay numeric in the JSON, e.g. key "coins" with 5 gives
        // "coins": 5. The key itself is never escaped.
        if (value instanceof Number) {
            return "\"" + key + "\": " + value;
        }
        return "\"" + key + "\": \"" + String.valueOf(value).replace("\"", "\\\"") + "\"";
    }
}
