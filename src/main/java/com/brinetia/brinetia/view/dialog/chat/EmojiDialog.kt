/*
 * Shows the emoji and GIF picker as a full-screen dialog fragment. The caller sets activity and
 * the two selection callbacks before the fragment creates its view, since onCreateView hands them
 * to the EmojiViewPager once. The pager's completion callback dismisses the dialog after
 * DISMISS_WAIT, and onDestroy resets OneTimeClickListener for the hosting activity.
 */
package com.brinetia.brinetia.view.dialog.chat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatActivity
import com.giphy.sdk.core.models.Media
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.emoji.EmojiViewPager

class EmojiDialog : DialogFragment() {

    var activity: AppCompatActivity? = null
    var onEmojiClicked: ((String) -> Unit)? = null
    var onGifSelected: ((Media) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, if (AppManager.isLightTheme) R.style.WideDialogLight else R.style.WideDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_emoji, container)
        val pager = root.findViewById<EmojiViewPager>(R.id.emoji_pager)
        val tabs = root.findViewById<TabLayout>(R.id.emoji_tabs)
        // Pager setup, tabs included, is skipped when activity is null.
        activity?.let {
            pager.setupViewPager(it, tabs, childFragmentManager, onEmojiClicked, onGifSelected) {
                // Dismissal is posted to the main looper and delayed by DISMISS_WAIT, 500 ms,
                // rather than done inside the pager callback.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismiss()
                }, DISMISS_WAIT)
            }
        }

        return root
    }

    override fun onDestroy() {
        super.onDestroy()

        (context as? AppCompatActivity)?.let { activity ->
            OneTimeClickListener.reset(activity)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so it is stretched here to fill the screen in both
        // directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val DISMISS_WAIT: Long = 500
    }

}
