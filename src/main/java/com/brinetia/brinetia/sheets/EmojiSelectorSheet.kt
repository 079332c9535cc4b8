package com.brinetia.brinetia.sheets

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.giphy.sdk.core.models.Media
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.emoji.EmojiViewPager
import com.brinetia.brinetia.listeners.OneTimeClickListener

/**
 * The [EmojiSelectorSheet] class
 * is a Bottom Sheet which hosts the
 * Emoji Selection functionality
 */
class EmojiSelectorSheet: GenericBottomSheet() {
    /**
     * Full-screen emoji and gif picker; setupViewPager only runs when hosted by a
     * BrinetiaActivity, so other hosts show an empty pager.
     */
    override val layout: Int = R.layout.bottom_sheet_emoji
    override val allowScroll: Boolean = true

    private var onEmojiClicked: ((String) -> Unit)? = null
    var onGifSelected: ((Media) -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()

        // OneTimeClickListener is reset only when the context is a BrinetiaActivity; any other
        // host returns without resetting.
        val brinetiaActivity = context as? BrinetiaActivity ?: return
        OneTimeClickListener.reset(brinetiaActivity)
    }

    override fun onStart() {
        super.onStart()

        // Window size must be set after super.onStart(), once the dialog window exists, so the
        // sheet fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pager = view.findViewById<EmojiViewPager>(R.id.emoji_pager)
        val tabLayout = view.findViewById<TabLayout>(R.id.emoji_tabs)

        // Check for if the activity is of type BrinetiaActivity,
        // skip the pager setup if it is not
        val brinetiaActivity = activity as? BrinetiaActivity

        brinetiaActivity?.let {
            // Callbacks are read here, so withEmojiClick and withGifClick must be called before
            // the view is created or the pager receives null.
            pager.setupViewPager(it, tabLayout, childFragmentManager, onEmojiClicked, onGifSelected) {
                // The sheet closes 500 ms after the pager's completion callback; the Handler uses
                // the current thread's looper.
                Handler().postDelayed(
                    { dismiss() },
                    500
                )
            }
        }
    }

    /**
     * Setter for the [EmojiSelectorSheet.onEmojiClicked]
     * instance variable
     *
     * @param onClick lambda containing logic to execute after
     * an emoji has been selected
     */
    fun withEmojiClick(onClick: ((String) -> Unit)?): EmojiSelectorSheet {
        // Wraps the caller's lambda so the sheet always dismisses after a pick, even when onClick
        // is null.
        onEmojiClicked = {
            onClick?.invoke(it)
            this.dismiss()
        }
        return this
    }

    /**
     * Setter for the [EmojiSelectorSheet.onGifSelected]
     * instance variable
     *
     * @param onClick lambda containing logic to execute after
     * a gif has been selected
     */
    fun withGifClick(onClick: ((Media) -> Unit)?): EmojiSelectorSheet {
        // Same wrapping as withEmojiClick: a selected gif always dismisses the sheet, whether or
        // not onClick is null.
        onGifSelected = {
            onClick?.invoke(it)
            this.dismiss()
        }
        return this
    }
}
