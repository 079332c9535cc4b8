package com.brinetia.brinetia.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brinetia.brinetia.chat.chatviews.ChatEditText;

import java.util.HashMap;
import java.util.Map;

public class EmojiUtils {

    /**
     * Keys are exact, case-sensitive tokens; several map to the same code point, and the values
     * above 0xFFFF need a surrogate pair.
     */
    private static final Map<String, Integer> asciiToUniCode = new HashMap<String,Integer>(){{
        put("<3", 0x2764);
        put("</3", 0x1F494);
        put(":')", 0x1F602);
        put(":'-)", 0x1F602);
        put(":D", 0x1F603);
        put(":-D", 0x1F603);
        put("=D", 0x1F603);
        put(":)", 0x1F60A);
        put(":-)", 0x1F60A);
        put("=]", 0x1F60A);
        put("=)", 0x1F60A);
        put(":]", 0x1F60A);
        put("':)", 0x1F605);
        put("':-)", 0x1F605);
        put("'=)", 0x1F605);
        put("':D", 0x1F605);
        put("':-D", 0x1F605);
        put("'=D", 0x1F605);
        put(">:)", 0x1F604);
        put(">;)", 0x1F604);
        put(">:-)", 0x1F604);
        put(">=)", 0x1F604);
        put(";)", 0x1F609);
        put(";-)", 0x1F609);
        put("*-)", 0x1F609);
        put("*)", 0x1F609);
        put(";-]", 0x1F609);
        put(";]", 0x1F609);
        put(";D", 0x1F609);
        put(";^)", 0x1F609);
        put("':(", 0x1F613);
        put("':-(", 0x1F613);
        put("'=(", 0x1F613);
        put(":*", 0x1F618);
        put(":-*", 0x1F618);
        put("=*", 0x1F618);
        put(":^*", 0x1F618);
        put(">:P", 0x1F61C);
        put("X-P", 0x1F61C);
        put("x-p", 0x1F61C);
        put(";P", 0x1F61C);
        put(">:[", 0x1F61E);
        put(":-(", 0x1F61E);
        put(":(", 0x1F61E);
        put(":-[", 0x1F61E);
        put(":[", 0x1F61E);
        put("=(", 0x1F61E);
        put(">:(", 0x1F620);
        put(">:-(", 0x1F620);
        put(":@", 0x1F620);
        put(":'(", 0x1F622);
        put(":'-(", 0x1F622);
        put(";(", 0x1F622);
        put(";-(", 0x1F622);
        put(">.<", 0x1F623);
        put("D:", 0x1F628);
        put("D=", 0x1F628);
        put(":$", 0x1F633);
        put("=$", 0x1F633);
        put("#-)", 0x1F635);
        put("#)", 0x1F635);
        put("%-)", 0x1F635);
        put("%)", 0x1F635);
        put("X)", 0x1F635);
        put("X-)", 0x1F635);
        put("O:-)", 0x1F607);
        put("0:-3", 0x1F607);
        put("0:3", 0x1F607);
        put("0:-)", 0x1F607);
        put("0:)", 0x1F607);
        put("0;^)", 0x1F607);
        put("O:)", 0x1F607);
        put("O;-)", 0x1F607);
        put("O=)", 0x1F607);
        put("0;-)", 0x1F607);
        put("O:-3", 0x1F607);
        put("O:3", 0x1F607);
        put("B-)", 0x1F60E);
        put("B)", 0x1F60E);
        put("8)", 0x1F60E);
        put("8-)", 0x1F60E);
        put("B-D", 0x1F60E);
        put("8-D", 0x1F60E);
        put("-_-", 0x1F611);
        put("-__-", 0x1F611);
        put("-___-", 0x1F611);
        put(">:\\", 0x1F615);
        put(">:/", 0x1F615);
        put(":-/", 0x1F615);
        put(":-.", 0x1F615);
        put(":/", 0x1F615);
        put(":\\", 0x1F615);
        put("=/", 0x1F615);
        put("=\\", 0x1F615);
        put(":L", 0x1F615);
        put("=L", 0x1F615);
        put(":P", 0x1F61B);
        put(":-P", 0x1F61B);
        put("=P", 0x1F61B);
        put(":-p", 0x1F61B);
        put(":p", 0x1F61B);
        put("=p", 0x1F61B);
        put(":-Þ", 0x1F61B);
        put(":Þ", 0x1F61B);
        put(":-O", 0x1F632);
        put(":O", 0x1F632);
        put(":-o", 0x1F632);
        put(":o", 0x1F632);
        put(":3", 0x1F431);
    }};

    /**
     * High surrogate shared by the emoji code points in the 0x1F600 range, used to spot half of a
     * pair.
     */
    private static final int JAVA_ESCAPE = 0xD83D;

    //if the input is not composed of ascii characters, returns the input itself
    public static String singleEmoji(String ascii){
        // Only an exact match of the whole string is converted.
        if(asciiToUniCode.containsKey(ascii)){
            return getEmojiByUnciode(asciiToUniCode.get(ascii));
        }else{
            return ascii;
        }
    }

    /**
     * cursorPosition is just past the typed space, so candidates end at cursorPosition-1 and are 3
     * to 6 characters long; e.g. cursor 7, i=3 gives substring(1, 6).
     */
    private static void asciiToEmoji(Editable message, int cursorPosition){
        String messageString = message.toString();
        //test tokens of different length, longer ones have precedence over the shorter on.
        for(int i=3; i>=0; i--){
            //safety check to avoid index out of bound exception
            if(cursorPosition>i+2){
                //takes the 3 characters before the previously inserted space.
                String ascii = messageString.substring(cursorPosition-3-i, cursorPosition-1);
                // The longest match wins and only one token is replaced per call.
                if(asciiToUniCode.containsKey(ascii)){
                    message.replace(cursorPosition-3-i, cursorPosition-1, getEmojiByUnciode(asciiToUniCode.get(ascii)));
                    return;
                }
            }
        }
    }

    //java doens't work really well with unicode > 4 digits, you need to do some escaping.
    private static String getEmojiByUnciode(int unicode){
        // Character.toChars returns a surrogate pair for code points above 0xFFFF, e.g. 0x1F60A
        // gives two chars.
        return new String(Character.toChars(unicode));
    }

    public static TextWatcher getTextWatcher(final EditText et) {
        return new TextWatcher() {
            int lastLength = 0;
            Boolean isProcessing =false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable theText) {

                // A shorter text means a deletion; a leftover high surrogate before the cursor is
                // removed so half an emoji does not remain.
                if (et.getText().length() < lastLength) {
                    lastLength = et.getText().length();


                    if(et.getSelectionEnd()>0) {
                        // Get the String before the cursor/selection
                        CharSequence cs =
                                theText.subSequence(et.getSelectionEnd() - 1, et.getSelectionEnd());

                        // If the String is part of an Emoji ...
                        if (cs.charAt(0) == JAVA_ESCAPE) {

                            // Replace the part of the Emoji with an Empty String
                            theText.replace(et.getSelectionEnd() - 1, et.getSelectionEnd(), "");
                        }
                    }
                    // Returns before lastLength is set again, since it was already updated above.
                    return;
                }
                else if(!isProcessing) {
                    // The replace inside asciiToEmoji fires this watcher again; the flag stops
                    // that nested call from converting again.
                    isProcessing = true;

                    if(et.getSelectionEnd()>0) {
                        final char currentChar = theText.charAt(et.getSelectionEnd() - 1);
                        // Conversion happens only once a space or newline closes a token.
                        if (' ' == currentChar || '\n' == currentChar) {
                            //this is our function that converts ascii to emoji one character at the time
                            //could be done at the end, but it gives a bit of satisfaction to the user
                            asciiToEmoji(theText, et.getSelectionEnd());
                        }
                    }

                    // Measured after any replacement so the next call does not see the shorter
                    // emoji text as a deletion.
                    lastLength = et.getText().length();
                    isProcessing = false;
                }
            }
        };
    }

    public static void parseEmojiAtEnd(ChatEditText chet){
        // A space is appended so the same offsets as asciiToEmoji apply, with the space taking the
        // cursor's place.
        String text = chet.getText()+" ";

        //test tokens of different length, longer ones have precedence over the shorter on.
        for(int i=3; i>=0; i--){
            //safety check to avoid index out of bound exception
            if(text.length()>i+2){
                // Tokens run from 3 to 6 characters, ending just before the appended space.
                String lastToken = text.substring(text.length()-3-i, text.length()-1);
                if(asciiToUniCode.containsKey(lastToken)){
                    String emojiAtEnd = getEmojiByUnciode(asciiToUniCode.get(lastToken));
                    //adding the emoji
                    chet.setText(text.substring(0,text.length()-3-i)+emojiAtEnd);
                    return;
                }
            }
        }

        // This runs only when no token matched and sets the text with the trailing space.
        chet.setText(text);
    }
}
