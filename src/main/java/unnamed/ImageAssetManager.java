/*
 * Holds the image folder, the asset map, the delegate and the context used to load images for a
 * drawable, and stores bitmaps per asset key under one class-wide lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {
   public static final Object LOCK = new Object();
   public final String imageAssetsFolder;
   public final Map imageAssets;
   public ImageAssetDelegate imageAssetDelegate;
   public final Context context;

   public ImageAssetManager(Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate, Map assets) {
      // A non-empty folder gets a trailing slash, so "images" becomes "images/"; a null or empty
      // folder stays as it is.
      if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
         imagesFolder = StringUtils.append(imagesFolder, '/');
      }

      this.imageAssetsFolder = imagesFolder;
      // Without a View callback there is no context: a fresh empty map replaces the given assets,
      // and the delegate stays unset.
      if (!(callback instanceof View)) {
         Logger2.warning("LottieDrawable must be inside of a view for images to work.");
         this.imageAssets = new HashMap();
         this.context = null;
      } else {
         this.context = ((View) callback).getContext();
         this.imageAssets = assets;
         this.imageAssetDelegate = delegate;
      }
   }

   public final void setBitmap(String key, Bitmap bitmap) {
      // LOCK is static, so every manager shares it. The key must already map to an ImageAsset.
      synchronized (LOCK) {
         ((ImageAsset) this.imageAssets.get(key)).bitmap = bitmap;
      }
   }
}
