package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.reward.RewardCardAdapter
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardDialogProvider
import androidx.annotation.Keep

@Keep
class RewardCollectionViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.reward_collection_title)
    val recyclerView: RecyclerView = view.findViewById(R.id.reward_collection_recycler)
    /**
     * Each holder gets its own LayoutManager, because one can be attached to only one
     * RecyclerView. It scrolls horizontally and is not reversed.
     */
    val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    val explanationContainer: ConstraintLayout = view.findViewById(R.id.dialog_button_and_explanation)
    val explanationText: TextView = view.findViewById(R.id.dialog_button_and_explanation_text)
    /**
     * Adapter and view model stay null until the code binding this holder assigns them.
     */
    internal var collectionAdapter: RewardCardAdapter? = null
    var viewModel: RewardDialogProvider? = null
}
