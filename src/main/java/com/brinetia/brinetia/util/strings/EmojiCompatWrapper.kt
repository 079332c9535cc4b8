/*
 * Sets up EmojiCompat with a font-request configuration and wraps its text processing so callers
 * never get an exception or null back. initialize registers a callback that sets the shared
 * initialized flag only on success and just logs on failure. addEmojiSafe reads that flag, so it
 * returns the input unchanged until loading has finished, and also when process throws or returns
 * null.
 */
package com.brinetia.brinetia.util.strings

import android.content.Context
import android.util.Log
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig

object EmojiCompatWrapper {

    private var initialized = false

    fun initialize(context: Context, fontRequest: FontRequest) = EmojiCompat.init(
        FontRequestEmojiCompatConfig(context, fontRequest)).registerInitCallback(object : EmojiCompat.InitCallback() {

            override fun onInitialized() {
                initialized = true
            }

            override fun onFailed(t: Throwable?) {

                Log.e("EmojiCompat", "Failed to initialize", t)
            }
        })

    fun addEmojiSafe(charSequence: CharSequence): CharSequence {

        var emojiFreeText = charSequence

        if(!initialized) {

            Log.e("EmojiCompat", "Failed to add emoji -- not yet initialized")

        } else {

            try {
                emojiFreeText = EmojiCompat.get().process(charSequence) ?: charSequence
            } catch(t: Throwable) {
                Log.e("EmojiCompat", "Failed to add emoji -- error", t)
            }

        }

        return emojiFreeText

    }

}
