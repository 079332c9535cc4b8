/*
 * Click handler that, given a character offset, looks up string annotations tagged url, legal and
 * click at exactly that offset in the captured AnnotatedString. It passes the first match's item
 * to the callback paired with that tag. The url tag goes through a TextUpdateCallback wrapping the
 * StringCallback, while the other two tags go straight to their Function1 callbacks. Each tag is
 * checked independently, so one offset can fire several callbacks.
 */
package com.brinetia.ui.text;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.AbstractMap.SimpleEntry;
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
        // The tag-to-callback table is rebuilt on every click in the fixed order url, legal,
        // click, which is also the order in which callbacks fire.
        SimpleEntry[] annotations = new SimpleEntry[3];

        TextUpdateCallback urlCallback = new TextUpdateCallback(this.urlHandler);
        annotations[0] = new SimpleEntry<>("url", urlCallback);

        annotations[1] = new SimpleEntry<>("legal", this.legalCallback);

        annotations[2] = new SimpleEntry<>("click", this.clickCallback);

        Iterable entries = CollectionsKt.listOf(annotations);

        androidx.compose.ui.text.AnnotatedString text = this.annotatedText;

        for (Object entry : entries) {
            String tag = (String) ((SimpleEntry) entry).getKey();
            Function1 callback = (Function1) ((SimpleEntry) entry).getValue();

            List list = text.getStringAnnotations(tag, offset, offset);
            // Only the first range per tag is used, so if two url annotations cover the offset,
            // the second is ignored.
            androidx.compose.ui.text.AnnotatedString.Range range = (androidx.compose.ui.text.AnnotatedString.Range) CollectionsKt.firstOrNull(list);
            if (range != null) {
                callback.invoke(range.getItem());
            }
        }
        return Unit.INSTANCE;
    }

    public LinkAnnotationClickHandler(
        final Function1 legalCallback, final Function1 clickCallback,
        final StringCallback urlHandler, final androidx.compose.ui.text.AnnotatedString aVar
    ) {
        super(1);
        this.legalCallback = legalCallback;
        this.clickCallback = clickCallback;
        this.urlHandler = urlHandler;
        this.annotatedText = aVar;
    }
}
