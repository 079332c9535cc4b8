/*
 * Shows a full-screen list of loyalty games and sends a single network request to fill it.
 * onCreate attaches a LoyaltyGamesAdapter to a PaginatedRecycler, clears the adapter and shows the
 * loader. It then sends a GET to the "loyaltyinstalls" endpoint with device details. The response
 * goes to a GamesResponseHandler that holds a fetch callback and an error callback, both built
 * around this activity, so the result is handled there rather than in this class.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.ApiClient
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.loyaltystatus.LoyaltyGamesAdapter
import unnamed.GamesResponseHandler
import unnamed.RequestContext

class LoyaltyGamesActivity : BaseActivity() {
    /**
     * Set once the request has been sent; it guards the load block in onCreate. As an instance
     * field it starts out false for every new instance.
     */
    var loaded = false

    //-------------------
    // VIEW
    //-------------------
    private val contentView: PaginatedRecycler by lazy { findViewById<PaginatedRecycler>(R.id.content_view) }
    val adapter = LoyaltyGamesAdapter(this)

    val loaderView: LoaderView by lazy { findViewById<LoaderView>(R.id.loader) }
    //-------------------

    //-------------------
    // SYSTEM
    //-------------------
    override fun onBackPressed() {
        super.onBackPressed()
        // Closes with a slide toward the bottom; the close button goes through this same method.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }
    //-------------------

    //-------------------
    // ANDROID
    //-------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        setContentView(R.layout.activity_full_screen_recycler)

        findViewById<View>(R.id.x_button).setOnClickListener(
                View.OnClickListener { onBackPressed() }
        )

        val layoutManager = LinearLayoutManager(this)
        contentView.adapter = adapter
        contentView.layoutManager = layoutManager

        // The adapter is cleared before the loader is shown, so the list stays empty while the
        // request runs.
        if (!loaded) {
            // Load List
            adapter.clearItems()

            loaderView.scheduleShow()

            val responseHandler = GamesResponseHandler(
                    fetchCallback = GamesFetchCallback(
                            activity = this
                    ),
                    errorCallback = GamesErrorCallback(
                            activity = this
                    )
            )

            val requestContext = RequestContext(this)

            // The query describes the device: OS release, a fixed platform value, model,
            // manufacturer and a device type taken from the context.
            val httpParams = BrinetiaParams()
            httpParams.add("os_version", Build.VERSION.RELEASE)
            httpParams.add("pla", "ANDROID")
            httpParams.add("device_gen", Build.MODEL)
            httpParams.add("device_man", Build.MANUFACTURER)
            httpParams.addDeviceType(requestContext.context)

            ApiClient.get("loyaltyinstalls", requestContext.context, httpParams, responseHandler)

            loaded = true
        }
    }
    //-------------------
}
