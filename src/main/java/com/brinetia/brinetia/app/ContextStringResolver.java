package com.brinetia.brinetia.app;

import android.content.Context;

import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.KotlinMetadata;
import unnamed.ResourceStrings;

@KotlinMetadata
final class ContextStringResolver extends FunctionBase<String> implements Function2<Context, Integer, String> {
    public static final ContextStringResolver INSTANCE = new ContextStringResolver();

    @Override
    public final Object invoke(Object receiver, Object stringRes) {
        Context context = (Context) receiver;
        // The second argument is a string resource id and must be a Number.
        int intValue = ((Number) stringRes).intValue();
        // The receiver Context must be non-null; otherwise the call fails before resolving the
        // string.
        Intrinsics.checkNotNullParameter(context, "$this$null");
        return ResourceStrings.getString(intValue, context);
    }

    public ContextStringResolver() {
        super(2);
    }
}
