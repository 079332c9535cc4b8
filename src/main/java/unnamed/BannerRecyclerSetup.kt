/*
 * Shows the banner that BannerManager returns for the given location in the RecyclerView through a
 * new BannerAdapter, and hides the list when there is none. Each call is logged with its location.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.model.singleton.feature.BannerManager

object BannerRecyclerSetup {
    @JvmStatic
    fun setupRecyclerView(location: Int, recyclerView: RecyclerView) {
        EmbraceLogger.logTagged("BannerViewHandler", "setupRecyclerView: location= $location")
        // The shown banner for the requested location with the highest priority
        val banner = BannerManager.getBanner(location)
        banner?.let {
            recyclerView.visibility = View.VISIBLE
            recyclerView.adapter = BannerAdapter(it)
        }
        // This runs only when getBanner returned null, so the list takes no layout space instead
        // of keeping whatever visibility it had before.
        if (banner == null) recyclerView.visibility = View.GONE
    }
}
