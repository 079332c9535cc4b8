/*
 * Shows the user's avatar choices in a horizontal, snapping RecyclerView with an empty Avatar
 * placed at each end of the list. onCreate first checks for a local user, sets the list's size and
 * layout, then attaches AvatarScrollListener to fill the name and description labels as the list
 * scrolls. It also schedules CenterAvatarRunnable to run after a delay. Button clicks go to
 * AvatarClickListener, with code 0 for the close button and 1 for the select button.
 * getSelectedAvatar uses CenteredItemFinder to map the list position nearest a fixed screen point
 * back to an adapter item.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.app.AppManager

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.user.AvatarAdapter
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import kotlin.math.abs
import unnamed.AvatarClickListener
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.models.user.Avatar
import unnamed.AvatarScrollListener
import androidx.recyclerview.widget.LinearSnapHelper
import unnamed.CenterAvatarRunnable
import com.brinetia.brinetia.utils.ScreenUtils

/**
 * Avatar Activity
 */
class AvatarActivity : BaseActivity() {

    /**
     * Avatar URL passed in the "to_avatar" intent extra, or null when the extra is absent.
     */
    var avatarExtra: String? = null
    /**
     * Read from the "to_profile" extra and false when the extra is missing.
     */
    var toProfile: Boolean = false
    lateinit var layoutManager: LinearLayoutManager
    lateinit var recyclerView: RecyclerView
    lateinit var avatarButton: PressableButton
    lateinit var adapter: AvatarAdapter

    companion object {
        /** Centred avatar position, set by StiffRecyclerView on each touch-down. */
        var avatarCount = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avatar)
        ScreenUtils.setDarkStatusBar(this)
        // Without a local user, the activity routes elsewhere and returns before any view is
        // wired.
        val localUser = UserManager.getLocalUser() ?: run {
            AppManager.goToAppropriateScreen(this)
            return
        }
        avatarExtra = intent.getStringExtra("to_avatar")
        toProfile = intent.getBooleanExtra("to_profile", false)
        findViewById<Button>(R.id.avatar_x_button).setOnClickListener(AvatarClickListener(this, 0))
        recyclerView = findViewById(R.id.avatar_scroll) as RecyclerView
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        val snapHelper = LinearSnapHelper()
        // Snapping settles each fling on one item, so a single avatar ends up nearest the centre.
        snapHelper.attachToRecyclerView(recyclerView)

        val leftGradient: ImageView = findViewById(R.id.avatar_gradient_left) as ImageView
        val rightGradient: ImageView = findViewById(R.id.avatar_gradient_right) as ImageView
        // Each gradient fills half the screen minus 100dp, e.g. 1080px wide at density 3 gives 540
        // - 300 = 240px.
        val gradientWidth = ((ScreenUtils.getScreenWidthPixels(this) / 2) - ScreenUtils.getPixels(this, 100))
        val leftLayoutParams = leftGradient.layoutParams
        leftLayoutParams.width = gradientWidth
        leftGradient.layoutParams = leftLayoutParams
        val rightLayoutParams = rightGradient.layoutParams
        rightLayoutParams.width = gradientWidth
        rightGradient.layoutParams = rightLayoutParams

        val promptText: TextView = findViewById(R.id.avatar_text)
        promptText.text = getString(R.string.avatar_pick)
        // Top margin of the prompt depends on the screen height
        val promptParamsSpecific = promptText.layoutParams
        val myTopMarginParam: RelativeLayout.LayoutParams = promptParamsSpecific as RelativeLayout.LayoutParams

        // Screens taller than 500dp get a quarter of their height, e.g. 2400px gives 600px;
        // shorter screens get a fixed 60dp.
        val normalAvatarAreaHeight: Int =
            if (ScreenUtils.getScreenHeightPixels(this)
                > ScreenUtils.getPixels(this, 500)) {
                ScreenUtils.getScreenHeightPixels(this) / 4
            } else {
                ScreenUtils.getPixels(this, 60)
            }
        myTopMarginParam.topMargin = normalAvatarAreaHeight
        promptText.layoutParams = promptParamsSpecific

        // Set up avatar select button
        avatarButton = findViewById(R.id.continue_button) as PressableButton
        avatarButton.setOnClickListener(AvatarClickListener(this, 1))
        val buttonText = getString(R.string.select_button)
        avatarButton.setMainString(buttonText)

        // Passed to AvatarScrollListener together with the two label views it updates.
        val nameHeight = ScreenUtils.getPixels(this, 80).toFloat()
        val name: TextView = findViewById(R.id.avatar_name)
        val desc: TextView = findViewById(R.id.avatar_desc)
        // Labels start blank and are filled only by the scroll listener.
        name.text = ""
        desc.text = ""
        recyclerView.viewTreeObserver.addOnScrollChangedListener(
            AvatarScrollListener(
                this,
                localUser, name, desc, nameHeight
            )
        )
        // Hidden while the list is set up; CenterAvatarRunnable is posted below.
        recyclerView.visibility = View.INVISIBLE
        // Adds an empty Avatar at each end. Real avatars then sit at positions 1..n and the
        // adapter holds n + 2 items.
        val mutableData = ArrayList(AvatarManager.getAvatars())
        mutableData.add(0, Avatar())
        mutableData.add(Avatar())
        adapter = AvatarAdapter(mutableData)
        recyclerView.adapter = adapter
        // Runs no sooner than 100 ms after the adapter is attached.
        recyclerView.postDelayed(CenterAvatarRunnable(this, 0), 100)
    }

    override fun onPause() {
        super.onPause()
        // Clears the button's stop request whenever the screen leaves the foreground.
        avatarButton.stopRequested = false
    }

    override fun onResume() {
        super.onResume()
        // Resets the select button's state on every return to the foreground.
        avatarButton.postState(true)
    }

    /**
     * Returns the centred adapter item, which is an empty Avatar when a padding end is centred. It
     * returns null when no item is visible, because the finder then returns -1, which is outside
     * the range.
     */
    fun getSelectedAvatar(): Avatar? {
        val position = CenteredItemFinder.findCenteredPosition(this, layoutManager)

        return if (position in 0 ..< adapter.avatars.size) {
            adapter.avatars[position]
        } else null
    }

    object CenteredItemFinder {
        /**
         * Scans only the visible items and measures each item's left edge on screen, not its
         * centre, against a target point 99dp left of the screen centre. Example: with a 1080px
         * screen at density 3, the target is 540 - 297 = 243px, so an item whose left edge is at
         * 243px scores 0. If two items score the same, the earlier one wins.
         */
        fun findCenteredPosition(context: Context, layoutManager: LinearLayoutManager) : Int {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()

            var closestPosition = firstVisible
            // Sentinel larger than any on-screen distance, so the first measured view always
            // replaces it.
            var closestDistance = 1_000_000

            var i = firstVisible
            while (i <= lastVisible) {
                val view = layoutManager.findViewByPosition(i)
                // Views that are not yet laid out are skipped.
                if (view != null) {
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)

                    val itemCenterX = location[0]
                    val screenCenterX = ScreenUtils.getScreenWidthPixels(context) / 2
                    val distance = abs(itemCenterX - screenCenterX + ScreenUtils.getPixels(context, 99))

                    if (distance < closestDistance) {
                        closestDistance = distance
                        closestPosition = i
                    }
                }
                i++
            }
            return closestPosition
        }
    }

}
