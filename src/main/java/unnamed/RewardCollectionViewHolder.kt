/*
 * Holds the views of one reward collection row: a title, a horizontal card list, and a footer
 * button with its explanation text.
 */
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
    val headerView: TextView = view.findViewById(R.id.reward_collection_title)
    val recyclerView: RecyclerView = view.findViewById(R.id.reward_collection_recycler)
    /**
     * A horizontal, non-reversed layout manager is created here, but this class never attaches it
     * to recyclerView.
     */
    val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    val footerButton: ConstraintLayout = view.findViewById(R.id.dialog_button_and_explanation)
    val footerText: TextView = view.findViewById(R.id.dialog_button_and_explanation_text)
    /**
     * The adapter stays null, and the view model unset, until the code binding this holder
     * assigns them.
     */
    internal var adapter: RewardCardAdapter? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RewardDialogProvider
}
