/*
 * Shows the emoji pager and its tabs in a dialog that fills the screen. The caller must set
 * activity and the callbacks before the view is created, because onCreateView reads them once and
 * passes them to EmojiViewPager.setupViewPager. The pager's last callback runs when the GIF tab is
 * tapped, and this dialog uses it to close itself after a short delay.
 */
package com.brinetia.brinetia.emoji

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Media
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.listeners.OneTimeClickListener

class EmojiDialog : DialogFragment() {
    companion object {
        /**
         * Delay in milliseconds between the GIF tab tap and dismiss().
         */
        const val DISMISS_WAIT = 500L
    }

    /**
     * If this is null, onCreateView skips pager setup and the dialog shows an empty pager.
     */
    var activity: BrinetiaActivity? = null
    var onEmojiClicked: ((emoji: String) -> Unit)? = null
    var onGifSelected: ((gif: Media) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, if (AppManager.isLightTheme()) R.style.WideDialogLight else R.style.WideDialog)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_emoji, container)

        val emojiViewPager = view.findViewById<EmojiViewPager>(R.id.emoji_pager)
        val tabLayout = view.findViewById<TabLayout>(R.id.emoji_tabs)

        activity?.let {
            emojiViewPager.setupViewPager(it, tabLayout, childFragmentManager, onEmojiClicked, onGifSelected, {
                // This runs before the GIF picker opens, so the dialog closes 500 ms later rather
                // than at once.
                Handler().postDelayed({ dismiss() }, DISMISS_WAIT)
            })
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        (context as? BrinetiaActivity)?.let { OneTimeClickListener.reset(it) }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the size is set here to make the dialog fill the
        // screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}
