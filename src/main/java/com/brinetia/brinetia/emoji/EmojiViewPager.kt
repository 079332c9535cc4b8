/*
 * A pager with eight emoji category pages. When a GIF callback is given, it adds a ninth blank
 * page whose tab opens the GIF picker instead of showing content. setupViewPager builds the
 * adapter, binds the tabs, replaces their icons and sets gifEnabled. gifEnabled changes touch
 * interception on the last emoji page. Once the first page's view loads, offscreenPageLimit is
 * raised so all eight emoji pages stay in memory.
 */
package com.brinetia.brinetia.emoji

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.giphy.sdk.core.models.Media
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.view.viewPager.viewPagerAdapter.ViewPagerAdapter
import android.widget.ImageView

class EmojiViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Becomes true only in setupViewPager when onGifSelected is non-null.
     */
    private var gifEnabled = false
    /**
     * X position of the last ACTION_DOWN, used to tell which way the finger moved.
     */
    private var lastX = 0f

    /**
     * Indexes 0 to 6 map to their own icons, and any other index, including 7, gets the flags
     * icon.
     */
    private fun getEmojiSection(location: Int) : Int {
        return when(location) {
            0 -> R.drawable.emoji_people
            1 -> R.drawable.emoji_animals
            2 -> R.drawable.emoji_food
            3 -> R.drawable.emoji_activity
            4 -> R.drawable.emoji_travel
            5 -> R.drawable.emoji_objects
            6 -> R.drawable.emoji_symbols
            else -> R.drawable.emoji_flags
        }
    }

    private fun setUpTab(tabLayout: TabLayout, @DrawableRes iconId: Int, position: Int) {
        val tab = tabLayout.getTabAt(position)
        tab?.setCustomView(R.layout.item_pager_icon)
        tab?.customView?.findViewById<ImageView>(R.id.image)?.setImageResource(iconId)
    }

    // On the last emoji page, a leftward swipe is not intercepted so it cannot move onto the GIF page
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // With the GIF page the count is 9, so this matches index 7, the flags page.
        return if (gifEnabled && currentItem == (adapter?.count ?: 0) - 2) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    super.onInterceptTouchEvent(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Measured from the down point, not the previous move: a down at 300 and a
                    // move at 280 give -20, so the event is not intercepted.
                    val deltaX = event.x - lastX
                    if (deltaX < 0) {
                        false
                    } else {
                        super.onInterceptTouchEvent(event)
                    }
                }
                else -> super.onInterceptTouchEvent(event)
            }
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    fun setupViewPager(
            activity: androidx.fragment.app.FragmentActivity,
            tabLayout: TabLayout,
            manager: FragmentManager,
            onEmojiClicked: ((String) -> Unit)?,
            onGifSelected: ((Media) -> Unit)? = null,
            onViewLoaded: (() -> Unit)? = null
    ) {
        val adapter = ViewPagerAdapter(manager)

        // Page indexes 0 to 7 match the icon indexes used by getEmojiSection below.
        for (i in 0..7) {
            val arg = Bundle()
            arg.putInt("emoji_argument", i)
            val emojiFragment = EmojiFragment()
            emojiFragment.onEmojiClicked = onEmojiClicked

            if (i == 0) {
                // The limit is raised only after the first page's view is created, rather than
                // during setup.
                emojiFragment.onViewLoaded = { offscreenPageLimit = 8 }
            }

            emojiFragment.arguments = arg

            adapter.addFragment(emojiFragment)
        }

        if (onGifSelected != null) {
            // A blank placeholder whose only job is to make tab 8 exist.
            adapter.addFragment(Fragment())
        }

        this.adapter = adapter

        // setupWithViewPager creates the tabs from the adapter, so setUpTab must come after it.
        // Before this, getTabAt returns null and the safe calls would quietly do nothing.
        tabLayout.setupWithViewPager(this)
        tabLayout.tabRippleColor = null

        for (i in 0..7) {
            setUpTab(tabLayout, getEmojiSection(i), i)
        }

        if (onGifSelected != null) {
            gifEnabled = true
            setUpTab(tabLayout, R.drawable.icon_gif, 8)
            // onViewLoaded runs first (EmojiDialog uses it to schedule its dismiss), then the GIF
            // picker opens.
            tabLayout.getTabAt(8)?.customView?.setOnClickListener {
                onViewLoaded?.invoke()
                Keyboard.showGifSelection(activity, onGifSelected)
            }
        }
    }
}
