/*
 * A RecyclerView that replaces fling speeds with a fixed one. On each ACTION_DOWN it stores the
 * result of AvatarActivity.CenteredItemFinder.findCenteredPosition in AvatarActivity.avatarCount.
 */
package com.brinetia.brinetia.component.scroll.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.view.activity.user.AvatarActivity
import kotlin.math.sign
import androidx.annotation.Keep

@Keep
class StiffRecyclerView(context: Context, attributeSet: AttributeSet?):
    RecyclerView(context, attributeSet) {

    /**
     * Each axis becomes 80% of maxFlingVelocity in its original direction, or 0 when below 5% of
     * it. E.g. with maxFlingVelocity 8000, a velocity of 1000 becomes 6400, -2000 becomes -6400
     * and 300 becomes 0.
     */
    override fun fling(_velocityX: Int, _velocityY: Int): Boolean {

        val velocityRatioX= Math.abs(_velocityX.toDouble() / maxFlingVelocity)
        val velocityRatioY= Math.abs(_velocityY.toDouble() / maxFlingVelocity)

        var stiffenedVelocityX = (maxFlingVelocity * 0.8 * sign(_velocityX.toDouble())).toInt()
        var stiffenedVelocityY = (maxFlingVelocity * 0.8 * sign(_velocityY.toDouble())).toInt()

        if (velocityRatioX < 0.05) stiffenedVelocityX = 0
        if (velocityRatioY < 0.05) stiffenedVelocityY = 0

        return super.fling(stiffenedVelocityX, stiffenedVelocityY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_DOWN) return super.onTouchEvent(event)
        val layoutManager = layoutManager as? LinearLayoutManager ?: return super.onTouchEvent(event)
        // This happens only with a LinearLayoutManager; the event is passed to super in every
        // case.
        AvatarActivity.avatarCount = AvatarActivity.CenteredItemFinder.findCenteredPosition(context, layoutManager)
        return super.onTouchEvent(event)
    }
}
