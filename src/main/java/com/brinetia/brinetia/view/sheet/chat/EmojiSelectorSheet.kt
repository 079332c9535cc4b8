/*
 * Full-screen bottom sheet that hosts an emoji and GIF picker built from EmojiViewPager and a
 * TabLayout. Callers chain withEmojiClick and withGifClick before showing the sheet, and these
 * wrap each callback so a selection also dismisses it. onViewCreated passes the stored listeners
 * to setupViewPager, so they must be set before the view is created. On destroy,
 * OneTimeClickListener is reset for the host activity.
 */
package com.brinetia.brinetia.view.sheet.chat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.giphy.sdk.core.models.Media
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.sheet.abstracts.GenericBottomSheet
import com.brinetia.brinetia.emoji.EmojiViewPager

class EmojiSelectorSheet : GenericBottomSheet() {

    companion object {

        fun createInstance(): EmojiSelectorSheet {
            val emojiSelectorSheet = EmojiSelectorSheet()

            val bundle = Bundle()
            emojiSelectorSheet.arguments = bundle

            return emojiSelectorSheet
        }

    }

    /**
     * Both stay null until a builder or setter fills them, and they are read once, when the pager
     * is set up.
     */
    private var gifClickListener: ((Media) -> Unit)? = null
    private var emojiClickListener: ((String) -> Unit)? = null

    override val allowScroll = true

    override fun getLayout() = R.layout.bottom_sheet_emoji

    override val layoutRootId = R.id.parent

    override fun onDestroy() {
        super.onDestroy()
        // Resetting is skipped when the context is not an AppCompatActivity.
        OneTimeClickListener.reset(context as? AppCompatActivity ?: return)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen; if there is no dialog yet, nothing
        // changes.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = view.findViewById<EmojiViewPager>(R.id.emoji_pager)
        val tabLayout = view.findViewById<TabLayout>(R.id.emoji_tabs)

        val lifecycleActivity: AppCompatActivity? = activity as? AppCompatActivity

        // Without an AppCompatActivity, the pager is never set up.
        lifecycleActivity?.run {
            viewPager.setupViewPager(
                this,
                tabLayout,
                childFragmentManager,
                emojiClickListener,
                getOnGifSelected()
            ) {
                // Dismiss on the main thread after a short delay
                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    dismiss()
                }
                handler.postDelayed(runnable, 500)
            }
        }
    }

    /**
     * The sheet still dismisses after a pick even when callback is null; returns this so the calls
     * can be chained after createInstance.
     */
    fun withEmojiClick(callback: ((String) -> Unit)?): EmojiSelectorSheet {
        emojiClickListener = {
            callback?.invoke(it)
            dismiss()
        }

        return this
    }

    fun withGifClick(callback: ((Media) -> Unit)?): EmojiSelectorSheet {
        gifClickListener = {
            callback?.invoke(it)
            dismiss()
        }

        return this
    }

    fun getOnGifSelected() = gifClickListener

    /**
     * Stores the callback as-is, without the dismiss wrapper, and replaces any listener set
     * through withGifClick.
     */
    fun setOnGifSelected(callback: ((Media) -> Unit)?) {
        gifClickListener = callback
    }

}
