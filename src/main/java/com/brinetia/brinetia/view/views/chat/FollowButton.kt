/*
 * A follow button whose look is chosen by drawMode. showFollowed, showUnfollowed and
 * setInitialState each copy the view's current layout params into the layoutParams field, set
 * currentState and drawMode to the same value, then call updateDrawMode. For the followed,
 * unfollowed and no-state modes the redraw is posted to the view as a FollowButtonUpdater, so it
 * runs later on the UI thread. The current-user mode restyles the button at once as an icon-only
 * button with a narrowed width.
 */
package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.FollowButtonUpdater

class FollowButton(context: Context, attrs: AttributeSet) : PressableButton(context, attrs) {

    var drawMode: Int = NO_STATE
    @JvmField var layoutParams: ConstraintLayout.LayoutParams? = null

    companion object {
        const val NO_STATE = 0
        const val STATE_FOLLOWED = 1
        const val STATE_UNFOLLOWED = 2
        const val STATE_CURRENT_USER = 3
    }

    fun updateDrawMode() {
        // Any drawMode value outside the four constants is posted with the same argument as
        // NO_STATE.
        when (drawMode) {
            STATE_FOLLOWED -> post(FollowButtonUpdater(this, 1))
            STATE_UNFOLLOWED -> post(FollowButtonUpdater(this, 0))
            NO_STATE -> post(FollowButtonUpdater(this, 2))
            // Expects the layoutParams field to have been filled by one of the show methods,
            // because both the width edit and the final setLayoutParams use it; re-applying the
            // params is what makes the width change take effect.
            STATE_CURRENT_USER -> {
                setMainString("")
                layoutParams?.width = ScreenUtils.getPixels(context, 35)

                setImage(R.attr.icon_followers)
                setImageSize(25)
                this.setTopDrawable(R.attr.rounded_button_secondary)
                this.setBottomDrawable(R.attr.rounded_button_secondary_dark)

                setLayoutParams(layoutParams)
            }
            else -> post(FollowButtonUpdater(this, 2))
        }
    }


    var currentState = NO_STATE
    @JvmField var layout: ConstraintLayout? = null

    fun setLayout(cs: ConstraintLayout) {
        layout = cs
    }

    fun showUnfollowed() {
        // The cast requires the button's parent to be a ConstraintLayout; with params of any other
        // type it throws ClassCastException.
        this.layoutParams = getLayoutParams() as ConstraintLayout.LayoutParams
        currentState = STATE_UNFOLLOWED
        drawMode = currentState
        updateDrawMode()
    }

    fun showFollowed() {
        this.layoutParams = getLayoutParams() as ConstraintLayout.LayoutParams
        currentState = STATE_FOLLOWED
        drawMode = currentState
        updateDrawMode()
    }

    /** Neither side follows: the plain follow label. */
    fun setInitialState() {
        this.layoutParams = getLayoutParams() as ConstraintLayout.LayoutParams
        currentState = NO_STATE
        drawMode = currentState
        updateDrawMode()
    }
}
