/*
 * Row view holder that exposes the progress TextView as a plain field and routes clicks on the
 * learn-more container to ClickActionListener(view, 0). Its view type is the constant 0, and @Keep
 * keeps the class from being stripped by code shrinking.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import androidx.annotation.Keep

@Keep
internal class LearnMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val progressText: TextView = view.findViewById(R.id.progress)

    init {
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.learn_more_container)
        constraintLayout.setOnClickListener(ClickActionListener(view, 0))
    }

    companion object {
        const val viewType = 0
    }
}
