/*
 * Fills a flex layout with one tappable cell for each emoji in the list picked by an integer
 * argument, logging each pick to analytics and passing the emoji to the host's callback. The host
 * sets onEmojiClicked and onViewLoaded before the view is created. onViewLoaded is posted to the
 * main looper, so it runs after this pass has filled the grid.
 */
package com.brinetia.brinetia.view.fragment.chat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.flexbox.FlexboxLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.emoji.Emojis

class EmojiFragment : Fragment() {

    companion object

    var onEmojiClicked : ((String) -> Unit)? = null
    var onViewLoaded : (() -> Unit)? = null

    private var emojiArgument = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the arguments or the key are missing, list 0 is used.
        emojiArgument = arguments?.getInt("emoji_argument") ?: 0
        return inflater.inflate(R.layout.fragment_emoji, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is read again when the posted task runs, so if it is cleared in between,
        // nothing is called.
        if(this.onViewLoaded != null) Handler(Looper.getMainLooper()).post { onViewLoaded?.invoke() }
        val emojiFlex = view.findViewById<FlexboxLayout>(R.id.emoji_flex)
        val emojis = Emojis.getEmojiList(this.emojiArgument)
        val textSize = ScreenUtils.getPixels(view.context, 50)
        for(emoji in emojis){
            val textView = TextView(view.context)
            textView.text = emoji
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            // Width and height take the same value, so every cell is square.
            textView.width = textSize
            textView.height = textSize
            textView.gravity = Gravity.CENTER
            // Each listener captures its own emoji. If onEmojiClicked is not set, the pick is
            // still logged.
            textView.setOnClickListener{
                val bundle = Bundle()
                bundle.putString("EMOJI", emoji)
                Analytics.logEvent("EMOJI_DIALOG_SELECT", bundle, view.context)
                this.onEmojiClicked?.invoke(emoji)
            }
            emojiFlex.addView(textView)
        }
    }
}
