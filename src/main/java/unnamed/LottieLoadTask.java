/*
 * Defers loading of an animation composition to a Callable, with mode choosing the source: a
 * LottieAnimationView's asset name, JSON text, an InputStream or a ZipInputStream, each handed to
 * the matching ImageCacheHelper loader along with a key. The casts in call depend on source
 * holding the type its mode expects.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class LottieLoadTask implements Callable {
    public final int mode;

    public final String cacheKey;
    public final Object source;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.source;
                String str = this.cacheKey;
                // When the view's c_3 flag is set, the asset loads under the key asset_ followed
                // by its name; otherwise a null key is passed.
                boolean z = lottieAnimationView.c_3;
                if (z) {
                    Context context = lottieAnimationView.getContext();
                    HashMap hashMap = ImageCacheHelper.cache;
                    return ImageCacheHelper.loadComposition(context, str, "asset_" + str);
                }
                return ImageCacheHelper.loadComposition(lottieAnimationView.getContext(), str, null);
            case 1:
                // Here cacheKey holds the JSON text itself and source holds the key; getBytes uses
                // the platform default charset. The one-argument constructor leaves source null,
                // so fromJson then receives a null key.
                String str2 = this.cacheKey;
                String str3 = (String) this.source;
                HashMap hashMap2 = ImageCacheHelper.cache;
                return ImageCacheHelper.fromJson(com.airbnb.lottie.parser.moshi.c.w(okio.h.c(okio.h.j(new ByteArrayInputStream(str2.getBytes())))), str3, true);
            case 2:
                String str4 = this.cacheKey;
                InputStream inputStream = (InputStream) this.source;
                return ImageCacheHelper.fromStream(inputStream, str4);
            default:
                return ImageCacheHelper.fromZip((ZipInputStream) this.source, this.cacheKey);
        }
    }

    public LottieLoadTask(String str) {
        this.mode = 1;
        this.cacheKey = str;
        this.source = null;
    }

    public LottieLoadTask(String str, int i, Object obj) {
        this.mode = i;
        this.source = obj;
        this.cacheKey = str;
    }
}
