package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.model.singleton.feature.FeatureBanners

object BannerRecyclerSetup {
    @JvmStatic
    fun setupRecyclerView(location: Int, recyclerView: RecyclerView) {
        EmbraceLogger.logTagged("BannerViewHandler", "setupRecyclerView: location= $location")
        // Only active banners for the requested location take part.
        val banners = FeatureBanners.banners.filter { it.location() == location && it.isActive() }
        // The first banner with the highest priority wins
        val banner = banners.maxByOrNull { it.priority() }
        banner?.let {
            recyclerView.visibility = View.VISIBLE
            recyclerView.adapter = BannerAdapter(it)
        }
        // With no match the list is hidden and its existing adapter is left in place.
        if (banner == null) recyclerView.visibility = View.GONE
    }
}
