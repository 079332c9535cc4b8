/*
 * Shows a file from the app's bundled assets in a WebView under the fixed open-source title.
 * Requests under /assets/ are routed through a WebViewAssetLoader attached by AssetWebViewClient.
 */
package com.brinetia.brinetia.view.activity.user

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.R
import unnamed.ActivityFinisher
import unnamed.AssetWebViewClient

class WebViewAssetLoaderActivity : AppCompatActivity() {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_asset)
        findViewById<View>(R.id.back_button).setOnClickListener(
            ActivityFinisher(
                this,
                6
            )
        )
        (findViewById<View>(R.id.action_title) as TextView).text =
            getString(R.string.title_activity_open_source)
        val webViewLoader = findViewById<View>(R.id.webview_details) as WebView
        val loadFileName = this.intent.getStringExtra("extra_filename")
        // With no extra_filename the WebView is left blank.
        if (loadFileName != null) {
            val builder = androidx.webkit.WebViewAssetLoader.Builder()
            // For the loader to serve a file, the extra must be a URL on the loader's domain whose
            // path starts with /assets/, and the rest of the path names the asset.
            builder.addPathHandler("/assets/", androidx.webkit.WebViewAssetLoader.AssetsPathHandler(this))
            val assetLoader = builder.build()
            webViewLoader.webViewClient = AssetWebViewClient(assetLoader)
            webViewLoader.loadUrl(loadFileName)
        }
    }
}
