/*
 * Singleton two-argument function object that resolves a string resource id against a Context,
 * with the Context as the receiver.
 */
package com.brinetia.brinetia.app;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
final class ContextStringResolver extends Lambda<String> implements Function2 {
    public static final ContextStringResolver INSTANCE = new ContextStringResolver();

    @Override
    public final Object invoke(Object receiver, Object stringRes) {
        Context context = (Context) receiver;
        // The id may arrive as any Number and is narrowed with intValue, so a long id larger than
        // an int would be truncated.
        int intValue = ((Number) stringRes).intValue();
        // A null Context throws here, before getString runs. An unknown id makes getString throw
        // Resources.NotFoundException.
        Intrinsics.checkNotNullParameter(context, "$this$null");
        return context.getString(intValue);
    }

    public ContextStringResolver() {
        super(2);
    }
}
