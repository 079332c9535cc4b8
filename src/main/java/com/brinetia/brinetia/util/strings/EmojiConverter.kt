/*
 * Turns typed ASCII emoticons into emoji characters using a fixed lookup table. The table is read
 * three ways: a TextWatcher converts the emoticon just before a typed space or newline,
 * parseEmojiAtEnd converts one at the end of a ChatEditText's text, and singleEmoji converts a
 * string that exactly matches a key. Both scans try windows of five, four, three and then two
 * characters, so the longest emoticon ending at that point wins. The watcher keeps its last seen
 * text length and a flag across callbacks, to tell deletions from insertions and to keep its own
 * replacement from starting another conversion.
 */
package com.brinetia.brinetia.util.strings

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.brinetia.brinetia.view.views.chat.ChatEditText

// Maps ASCII emoticons to emoji code points
class EmojiConverter {

    companion object

    /**
     * Keys match case-sensitively and whole, and the longest has five characters, so the scans
     * never look further back than that. Several emoticons share one code point.
     */
    private val emojiCodes: Map<String, Int> = mapOf(
            Pair("<3", 0x2764),
            Pair("</3", 0x1F494),
            Pair(":')", 0x1F602),
            Pair(":'-)", 0x1F602),
            Pair(":D", 0x1F603),
            Pair(":-D", 0x1F603),
            Pair("=D", 0x1F603),
            Pair(":)", 0x1F60A),
            Pair(":-)", 0x1F60A),
            Pair("=]", 0x1F60A),
            Pair("=)", 0x1F60A),
            Pair(":]", 0x1F60A),
            Pair("':)", 0x1F605),
            Pair("':-)", 0x1F605),
            Pair("'=)", 0x1F605),
            Pair("':D", 0x1F605),
            Pair("':-D", 0x1F605),
            Pair("'=D", 0x1F605),
            Pair(">:)", 0x1F604),
            Pair(">;)", 0x1F604),
            Pair(">:-)", 0x1F604),
            Pair(">=)", 0x1F604),
            Pair(";)", 0x1F609),
            Pair(";-)", 0x1F609),
            Pair("*-)", 0x1F609),
            Pair("*)", 0x1F609),
            Pair(";-]", 0x1F609),
            Pair(";]", 0x1F609),
            Pair(";D", 0x1F609),
            Pair(";^)", 0x1F609),
            Pair("':(", 0x1F613),
            Pair("':-(", 0x1F613),
            Pair("'=(", 0x1F613),
            Pair(":*", 0x1F618),
            Pair(":-*", 0x1F618),
            Pair("=*", 0x1F618),
            Pair(":^*", 0x1F618),
            Pair(">:P", 0x1F61C),
            Pair("X-P", 0x1F61C),
            Pair("x-p", 0x1F61C),
            Pair(";P", 0x1F61C),
            Pair(">:[", 0x1F61E),
            Pair(":-(", 0x1F61E),
            Pair(":(", 0x1F61E),
            Pair(":-[", 0x1F61E),
            Pair(":[", 0x1F61E),
            Pair("=(", 0x1F61E),
            Pair(">:(", 0x1F620),
            Pair(">:-(", 0x1F620),
            Pair(":@", 0x1F620),
            Pair(":'(", 0x1F622),
            Pair(":'-(", 0x1F622),
            Pair(";(", 0x1F622),
            Pair(";-(", 0x1F622),
            Pair(">.<", 0x1F623),
            Pair("D:", 0x1F628),
            Pair("D=", 0x1F628),
            Pair(":$", 0x1F633),
            Pair("=$", 0x1F633),
            Pair("#-)", 0x1F635),
            Pair("#)", 0x1F635),
            Pair("%-)", 0x1F635),
            Pair("%)", 0x1F635),
            Pair("X)", 0x1F635),
            Pair("X-)", 0x1F635),
            Pair("O:-)", 0x1F607),
            Pair("0:-3", 0x1F607),
            Pair("0:3", 0x1F607),
            Pair("0:-)", 0x1F607),
            Pair("0:)", 0x1F607),
            Pair("0;^)", 0x1F607),
            Pair("O:)", 0x1F607),
            Pair("O;-)", 0x1F607),
            Pair("O=)", 0x1F607),
            Pair("0;-)", 0x1F607),
            Pair("O:-3", 0x1F607),
            Pair("O:3", 0x1F607),
            Pair("B-)", 0x1F60E),
            Pair("B)", 0x1F60E),
            Pair("8)", 0x1F60E),
            Pair("8-)", 0x1F60E),
            Pair("B-D", 0x1F60E),
            Pair("8-D", 0x1F60E),
            Pair("-_-", 0x1F611),
            Pair("-__-", 0x1F611),
            Pair("-___-", 0x1F611),
            Pair(">:\\", 0x1F615),
            Pair(">:/", 0x1F615),
            Pair(":-/", 0x1F615),
            Pair(":-.", 0x1F615),
            Pair(":/", 0x1F615),
            Pair(":\\", 0x1F615),
            Pair("=/", 0x1F615),
            Pair("=\\", 0x1F615),
            Pair(":L", 0x1F615),
            Pair("=L", 0x1F615),
            Pair(":P", 0x1F61B),
            Pair(":-P", 0x1F61B),
            Pair("=P", 0x1F61B),
            Pair(":-p", 0x1F61B),
            Pair(":p", 0x1F61B),
            Pair("=p", 0x1F61B),
            Pair(":-Þ", 0x1F61B),
            Pair(":Þ", 0x1F61B),
            Pair(":-O", 0x1F632),
            Pair(":O", 0x1F632),
            Pair(":-o", 0x1F632),
            Pair(":o", 0x1F632),
            Pair(":3", 0x1F431)
    )

    /**
     * Replaces emoticon -> emoji character from Map above
     */
    private fun replaceEmoticonBeforeCursor(editable: Editable, cursor: Int) {

        // We'll progressively look at the text before the cursor and check if it's in the map, decreasing its length
        val fullText = editable.toString()
        // codeLength + 2 is the window size, so the loop tries 5, 4, 3 and 2 chars ending at index
        // cursor - 2, just before the typed space or newline. For "hi :-) " with cursor 7 the
        // windows are "i :-)", " :-)" and ":-)", and the third matches.
        var codeLength = 3

        while(codeLength >= 0) {

            // Skips window sizes that would start before index 0; with cursor 3 only the two-char
            // window is tried.
            if(cursor > codeLength+2) {

                // No word boundary is needed before the window, so in "a:) " the ":)" still
                // matches.
                val word = fullText.substring(cursor-codeLength-3, cursor-1)

                if(emojiCodes.containsKey(word)) {
                    val code = emojiCodes[word] ?: return
                    // The typed space stays after the emoji, and the text shrinks by the emoticon
                    // length minus the one or two chars of the emoji.
                    editable.replace(cursor-codeLength-3, cursor-1, codePointToString(code))
                    return
                }

            }

            codeLength--

        }

    }

    /**
     * Converts a code point to a string
     */
    private fun codePointToString(code: Int): String {
        // Character.toChars gives one char for a Basic Multilingual Plane code point such as
        // 0x2764 and a surrogate pair otherwise, so the result is one or two chars long.
        return String(Character.toChars(code))
    }

    /**
     * Called when a chat is typed to replace emoticons with UTF-8 on the chat
     */
    fun getTextWatcher(editText: EditText) = object: TextWatcher {

        // Length after the last handled change; a current length below it is taken as a deletion.
        var textLength = 0
        // Set while this watcher runs a conversion that edits the text itself.
        var changingEmoji = false

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {

            // Any drop below the stored length counts as a backspace, whatever actually changed.
            if(editText.text.length < textLength) {

                // Delete backspace
                textLength = editText.text.length

                if(editText.selectionEnd >0 && editable.subSequence(editText.selectionEnd-1, editText.selectionEnd)[0] ==  '\ud83d') {
                    // Extra removing backspace if an emoji was removed
                    editable.replace(editText.selectionEnd-1, editText.selectionEnd, "")
                }

                return

            } else {

                if(!changingEmoji) {

                    // Raised before replaceEmoticonBeforeCursor, whose replace fires
                    // afterTextChanged again; a nested call that does not shrink the text then
                    // skips the conversion.
                    changingEmoji = true

                    if(editText.selectionEnd > 0) {

                        val lastChar = editable[editText.selectionEnd-1]

                        // Only a typed space or newline ends an emoticon, so nothing is converted
                        // mid-word.
                        if(' ' == lastChar || '\n' == lastChar) {
                            replaceEmoticonBeforeCursor(editable, editText.selectionEnd)
                        }

                    }

                    // Taken after any replacement, so the shorter converted text is not mistaken
                    // for a deletion on the next keystroke.
                    textLength = editText.text.length
                    changingEmoji = false

                }

            }

        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    }

    /**
     * This is used to convert a chat message starting from the end of the composing text
     */
    fun parseEmojiAtEnd(chatEditText: ChatEditText) {

        // A space is appended so the window arithmetic matches replaceEmoticonBeforeCursor with
        // the cursor at the end. For "ok :D" the windows are "ok :D", "k :D", " :D" and ":D"; the
        // last matches and the text becomes "ok " plus the emoji.
        val fullText = "${chatEditText.getText()} "
        var codeLength = 3

        while(codeLength >= 0) {

            if(fullText.length > codeLength+2) {

                val word = fullText.substring(fullText.length-codeLength-3, fullText.length-1)

                if(emojiCodes.containsKey(word)) {
                    val code = emojiCodes[word] ?: break
                    val character = codePointToString(code)
                    val newEndText = fullText.substring(0, fullText.length-codeLength-3)
                    // On a match the appended space is dropped along with the emoticon.
                    chatEditText.setText(newEndText + character)
                    return
                }

            }

            codeLength--

        }

        // Without a match the text is still rewritten and keeps the appended trailing space, so
        // each call without a match adds one more space.
        chatEditText.setText(fullText)

    }

    /**
     * Return the unicode character of a given ASCII text when needed
     */
    fun singleEmoji(ascii: String): String {
        // Only an exact whole-string match converts; ":) " with a trailing space comes back
        // unchanged.
        return if(emojiCodes.containsKey(ascii)) {
            val code = emojiCodes[ascii] ?: return ascii
            codePointToString(code)
        } else {
            ascii
        }
    }

}
