package com.brinetia.ui.text;

import java.util.List;

import kotlin.collections.w;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.KeyValue;
import unnamed.StringCallback;
import kotlin.Unit;

/**
 * Click dispatcher that checks which annotation tag exists at the touched offset.
 */
final class LinkAnnotationClickHandler extends Lambda implements Function1 {

    public final Function1 legalCallback;

    public final Function1 clickCallback;

    public final StringCallback urlHandler;

    public final androidx.compose.ui.text.AnnotatedString annotatedText;

    @Override
    public final Object invoke(final Object obj) {
        int offset = ((Number) obj).intValue();
        // Tags are checked in the order url, legal, click. Every tag is checked, so one offset can
        // fire more than one callback.
        KeyValue[] annotations = new KeyValue[3];

        // Wraps the string handler so url matches are called through the same one-argument shape
        // as the others.
        TextUpdateCallback urlCallback = new TextUpdateCallback(this.urlHandler);
        KeyValue pair1 = new KeyValue<>("url", urlCallback);
        annotations[0] = pair1;

        KeyValue pair2 = new KeyValue<>("legal", this.legalCallback);
        annotations[1] = pair2;

        KeyValue pair3 = new KeyValue<>("click", this.clickCallback);
        annotations[2] = pair3;

        Iterable entries = w.F(annotations);

        androidx.compose.ui.text.AnnotatedString text = this.annotatedText;

        for (Object entry : entries) {
            String tag = (String) ((KeyValue) entry).key;
            Function1 callback = (Function1) ((KeyValue) entry).value;

            // The query covers only the touched offset, from offset to offset.
            List list = text.a(offset, offset, tag);
            androidx.compose.ui.text.c.b range = (androidx.compose.ui.text.c.b) w.v(list);
            // A tag with no range at the offset is skipped. Otherwise the range's value goes to
            // that tag's callback.
            if (range != null) {
                callback.invoke(range.a);
            }
        }
        return Unit.INSTANCE;
    }

    public LinkAnnotationClickHandler(
        final Function1 function1, final Function1 function12,
        final StringCallback str, final androidx.compose.ui.text.AnnotatedString aVar
    ) {
        super(1);
        this.legalCallback = function1;
        this.clickCallback = function12;
        this.urlHandler = str;
        this.annotatedText = aVar;
    }
}
