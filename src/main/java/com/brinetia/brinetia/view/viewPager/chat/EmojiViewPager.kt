/*
 * Builds an emoji picker pager. setupTabs fills an adapter with eight emoji pages and, when a gif
 * listener is given, a ninth placeholder page. It then ties a TabLayout to the pager and gives
 * each tab an icon view. Each emoji page gets its index as an argument, plus the shared emoji
 * listener. Once the gif tab exists, onInterceptTouchEvent declines leftward swipes on the last
 * emoji page, and the gif tab's click goes to a NextClickListener; hasGifTab stays false until
 * setupTabs runs with a gif listener.
 */
package com.brinetia.brinetia.view.viewPager.chat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import androidx.core.os.bundleOf
import com.brinetia.brinetia.view.fragment.chat.EmojiFragment
import unnamed.EmojiListener
import unnamed.EmojiPagerAdapter
import unnamed.GifCallback
import unnamed.NextClickListener

class EmojiViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    companion object {
        const val NO_INDEX = 0
    }

    var hasGifTab = false
    var lastTouchX = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        // on the page before the gif page, swiping on to the gif page is blocked
        if (hasGifTab && currentItem == (adapter?.count ?: 0) - 2) {

            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    // remember where the touch started
                    lastTouchX = event.x

                // Example: with the gif tab the adapter holds 9 pages, so the check applies on
                // page 7. A touch down at x=300 followed by a move to x=280 gives -20, which is
                // below zero, so the pager declines the event.
                MotionEvent.ACTION_MOVE ->
                    // normal action unless moving left, in which case ignore touch
                    if (event.x - lastTouchX < NO_INDEX) return false
            }
        }

        return super.onInterceptTouchEvent(event)
    }

    fun setupTabs(
        activity: BaseActivity,
        tabs: TabLayout,
        fragManager: FragmentManager,
        emojiListener: EmojiListener,
        gifListener: EmojiListener?,
        gifCallback: GifCallback
    ) {

        val adapter = EmojiPagerAdapter(fragManager)

        for (i in 0 until 8) {

            // Each page learns its category by index, 0 to 7, which matches the order of the tab
            // icons set below.
            val bundle = bundleOf("emoji_argument" to i)

            val emojiFragment = EmojiFragment().apply {
                this.emojiListener = emojiListener

                // only the first page gets a page listener
                if (i == NO_INDEX) {
                    pageListener = EmojiPageListener(this@EmojiViewPager)
                }
            }
            emojiFragment.setArguments(bundle)

            adapter.fragments += emojiFragment
        }

        // add if present
        gifListener?.let {

            val gifFragSearch = Fragment()
            adapter.fragments += gifFragSearch
        }

        // set the adapter to be the new view pager adapter
        this.adapter = adapter

        // setup the tablayout
        tabs.setupWithViewPager(this)
        tabs.tabRippleColor = null

        // set the icons based on index
        for (i in 0 until 8) {
            val icon = when (i) {
                0 -> R.drawable.emoji_people
                1 -> R.drawable.emoji_animals
                2 -> R.drawable.emoji_food
                3 -> R.drawable.emoji_activity
                4 -> R.drawable.emoji_travel
                5 -> R.drawable.emoji_objects
                6 -> R.drawable.emoji_symbols
                else -> R.drawable.emoji_flags
            }

            // Icons are set only after setupWithViewPager, because the TabLayout creates its tabs
            // from the pager's adapter at that point.
            setTabIcon(tabs, icon, i)
        }

        // add gif setup if it wasn't null
        gifListener?.let {

            hasGifTab = true
            // Index 8 is the ninth page added above. Its click listener attaches to the custom
            // view that setTabIcon creates, so that call must come first.
            setTabIcon(tabs, R.drawable.icon_gif, 8)

            val tab = tabs.getTabAt(8)
            tab?.customView?.setOnClickListener(
                NextClickListener(
                    gifCallback,
                    activity,
                    gifListener
                )
            )
        }
    }

    /**
     * Replaces the tab's content with the item_pager_icon layout and sets its image. If no tab
     * exists at that index, nothing changes.
     */
    fun setTabIcon(tabLayout: TabLayout, iconRes: Int, index: Int) {
        val tab = tabLayout.getTabAt(index)
        tab?.setCustomView(R.layout.item_pager_icon)
        val icon = tab?.customView?.findViewById<ImageView>(R.id.image)
        icon?.setImageResource(iconRes)
    }
}
