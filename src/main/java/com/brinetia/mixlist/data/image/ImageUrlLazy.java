/*
 * A zero-argument function that yields the image source's URL. It turns an empty string into null,
 * so callers only need to check for null.
 */
package com.brinetia.mixlist.data.image;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.ImageSource;

final class ImageUrlLazy extends Lambda<String> implements Function0<String> {
    public final ImageSource imageSource;

    public ImageUrlLazy(ImageSource imageSource) {
        super( 0);
        this.imageSource = imageSource;
    }

    @Override
    public final String invoke() {
        String str = this.imageSource.url;
        if (str != null && str.length() != 0) {
            return str;
        }
        return null;
    }
}
