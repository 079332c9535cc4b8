package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.feature.BannerManager
import com.brinetia.brinetia.recycler.viewHolder.banner.BannerHolder

/**
 * The banner list of a screen: one row showing the banner picked for the screen's location.
 */
class BannerAdapter(private val banner: BannerManager.Banner) : RecyclerView.Adapter<BannerHolder>() {
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.banner_view, parent, false), banner)

    override fun onBindViewHolder(holder: BannerHolder, position: Int) = holder.onBind()
}
