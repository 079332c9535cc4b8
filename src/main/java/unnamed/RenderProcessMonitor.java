/*
 * WebView render-process client whose two callbacks each make sure RenderProcessHandle.cache holds
 * a handle for the reporting renderer.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

public class RenderProcessMonitor extends WebViewRenderProcessClient {
    @Override
    public final void onRenderProcessUnresponsive(
            final WebView view,
            final WebViewRenderProcess renderer
    ) {
        // A handle is created only on a cache miss, which keeps one handle per renderer; the
        // unresponsive and responsive callbacks for the same renderer share it.
        if (RenderProcessHandle.cache.get(renderer) == null) {
            RenderProcessHandle handle = new RenderProcessHandle(renderer);
            RenderProcessHandle.cache.put(renderer, handle);
        }
        throw null;
    }

    @Override
    public final void onRenderProcessResponsive(
            final WebView view,
            final WebViewRenderProcess renderer
    ) {
        if (RenderProcessHandle.cache.get(renderer) == null) {
            RenderProcessHandle handle = new RenderProcessHandle(renderer);
            RenderProcessHandle.cache.put(renderer, handle);
        }
        throw null;
    }
}
