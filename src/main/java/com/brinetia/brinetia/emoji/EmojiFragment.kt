/*
 * Draws one emoji category as a wrapping grid of tappable text cells. EmojiViewPager sets the
 * category index as the "emoji_argument" argument. onCreateView reads it, and onViewCreated uses
 * it to get the strings from Emojis. Each tap logs an analytics event and then passes the emoji to
 * onEmojiClicked.
 */
package com.brinetia.brinetia.emoji

import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.flexbox.FlexboxLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.utils.ScreenUtils

class EmojiFragment : Fragment() {
    companion object {
        /**
         * Size of each square cell in dp, converted to pixels by ScreenUtils.getPixels.
         */
        private const val TEXT_VIEW_SIZE = 50
        /**
         * Emoji text size, applied in dip units.
         */
        private const val EMOJI_SIZE = 20f
    }

    /**
     * Set from the arguments in onCreateView and falls back to 0 when there are none, so
     * onViewCreated must run after it.
     */
    private var mEmojiType = 0
    var onEmojiClicked: ((String) -> Unit)? = null
    var onViewLoaded: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mEmojiType = arguments?.getInt("emoji_argument") ?: 0

        return inflater.inflate(R.layout.fragment_emoji, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (onViewLoaded != null) {
            // The callback is posted, not called directly, so it runs on a later message-loop
            // turn, after this method has added every emoji cell.
            Handler().post { onViewLoaded?.invoke() }
        }

        val flexBox = view.findViewById<FlexboxLayout>(R.id.emoji_flex)
        val emojiStringArray = Emojis.getEmojiList(mEmojiType)
        val textViewSize = ScreenUtils.getPixels(view.context, TEXT_VIEW_SIZE)

        for (emojiString in emojiStringArray) {
            val emojiTextView = TextView(view.context)

            emojiTextView.text = emojiString
            emojiTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, EMOJI_SIZE)
            // Width and height share one value, so every cell is square.
            emojiTextView.width = textViewSize
            emojiTextView.height = textViewSize
            emojiTextView.gravity = Gravity.CENTER

            emojiTextView.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The analytics event is logged before the callback, so it is recorded
                        // even when onEmojiClicked is null.
                        Analytics.logEvent("EMOJI_DIALOG_SELECT", Bundle().also {
                            it.putString("EMOJI", emojiString)
                        }, view.context)

                        // The callback is read at tap time, so one assigned after the view was
                        // built still gets taps.
                        onEmojiClicked?.invoke(emojiString)
                    }
                }
            )

            flexBox.addView(emojiTextView)
        }
    }
}
