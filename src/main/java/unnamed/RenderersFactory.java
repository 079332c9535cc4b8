/*
 * Declares one factory method that takes a Handler plus one listener or output per media kind and
 * returns an x0 array.
 */
package unnamed;

import android.os.Handler;

public interface RenderersFactory {
  com.google.android.exoplayer2.x0[] createRenderers(
      Handler eventHandler,
      com.google.android.exoplayer2.video.g videoRendererEventListener,
      com.google.android.exoplayer2.audio.h audioRendererEventListener,
      PlaylistCallback          textRendererOutput,
      MetadataRendererOutput         metadataRendererOutput);
}
