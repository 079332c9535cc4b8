/*
 * Weak reference to a WebView; the protected constructor starts it referring to nothing.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef extends WeakReference<WebView>
{
    protected WebViewRef() {
        super(null);
    }
}
