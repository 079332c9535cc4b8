/*
 * Text watcher that reformats a phone-number field as the user types, with help from the
 * libphonenumber library. afterTextChanged rebuilds the whole text through formatNumber, then
 * moves the cursor to just after the same count of digits it followed before. beforeTextChanged
 * and onTextChanged set hasPendingChange when an edit removes or inserts a separator, and the next
 * afterTextChanged then skips formatting. The flag stays set, and formatting stays off, until the
 * field becomes empty. isFormatting suppresses the callbacks triggered while the watcher replaces
 * the text itself.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

public class PhoneNumberFormattingWatcher implements TextWatcher {
    public io.michaelrocks.libphonenumber.android.a formatter;
    public boolean hasPendingChange;
    public boolean isFormatting = false;

    public int countryCode;
    public boolean withCountryCode;

    public Editable lastEditable = null;

    public boolean isSettingText = false;

    public PhoneNumberFormattingWatcher(String str, Context context, boolean withCountryCode, int countryCode) {
        // A null or empty str is rejected before any library object is built.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException();
        } else {
            io.michaelrocks.libphonenumber.android.i phoneNumberUtil = io.michaelrocks.libphonenumber.android.i.d(context);
            this.countryCode = countryCode;
            formatter = new io.michaelrocks.libphonenumber.android.a(
                phoneNumberUtil, str);
            formatter.g();
            if (lastEditable != null) {
                isSettingText = true;
                String formattedText = io.michaelrocks.libphonenumber.android.i.x(lastEditable, false).toString();
                lastEditable.replace(0, lastEditable.length(), formattedText, 0, formattedText.length());
                isSettingText = false;
            }

            this.withCountryCode = withCountryCode;

        }
    }

    public final String formatNumber(CharSequence charSequence) {
        formatter.g();
        // With countryCode 44 the prefix is "+44".
        String countryCodeStr = "+" + countryCode;
        // && binds tighter than ||, so the length and first-character tests form one group. An
        // empty input therefore gets the prefix only when withCountryCode is true, and an input
        // starting with '0' keeps no prefix unless withCountryCode is true.
        if (withCountryCode || charSequence.length() > 0 && charSequence.charAt(0) != '0') {
            charSequence = countryCodeStr + charSequence;
        }
        // c holds the previous non-separator character, and 0 means none has been seen yet.
        char c = 0;
        int length = charSequence.length();
        int i = 0;
        String formatedNumber = "";
        for (; i < length; ++i) {
            char d = charSequence.charAt(i);
            // isNonSeparator also accepts dialing characters such as '+', so the plus sign of the
            // added prefix is passed on as well.
            if (PhoneNumberUtils.isNonSeparator(d)) {
                // Each character goes to formatter.j one step late, so when the loop ends the
                // final character is still held in c.
                if (c != 0) {
                    formatedNumber = formatter.j(c);
                }
                c = d;
            }
        }
        // The last digit is fed after the loop so that its result is the one kept
        if (c != 0) {
            formatedNumber = formatter.j(c);
        }

        formatedNumber = formatedNumber.trim();
        // Uses the possibly prefixed text, so this test holds whenever the prefix was added. With
        // countryCode 44, if the returned string were "+44 7911", the character after "+44" is a
        // space and the substring from index 4 gives "7911".
        if (withCountryCode || charSequence.length() == 0 || charSequence.charAt(0) != '0') {
            if (formatedNumber.length() > countryCodeStr.length()) {
                if (formatedNumber.charAt(countryCodeStr.length()) == ' ') {
                    formatedNumber = formatedNumber.substring(countryCodeStr.length() + 1);
                } else {
                    formatedNumber = formatedNumber.substring(countryCodeStr.length());
                }
            } else {
                // A result no longer than the prefix has no number left in it and becomes empty.
                formatedNumber = "";
            }
        }
        // A null or empty result is returned as "".
        return TextUtils.isEmpty(formatedNumber) ? "" : formatedNumber;
    }

    @Override
    public final synchronized void afterTextChanged(Editable editable) {
        // While a separator edit is pending, formatting is skipped. The flag clears only once the
        // field is empty, so text stays unformatted after such an edit until the user clears the
        // field.
        if (hasPendingChange) {
            hasPendingChange = editable.length() != 0;
            return;
        } else if (isFormatting) {
            return;
        }
        int selectionEnd = Selection.getSelectionEnd(editable);
        // A cursor at the end of the old text is placed at the end of the new text.
        boolean cursorAtEnd = selectionEnd == editable.length();
        String formatedText = formatNumber(editable);
        // The labeled block lets the search below jump past the fallback reset to 0 once the
        // matching position is found.
        simplifySpan:
        {
            if (!formatedText.equals(editable.toString())) {
                if (cursorAtEnd) {
                    selectionEnd = formatedText.length();
                } else {
                    // Count the digits before the cursor, then find the same digit position in the formatted text
                    int digitsBeforeCursor = 0;
                    for (int index = 0; index < editable.length() && index < selectionEnd; ++index) {
                        if (PhoneNumberUtils.isNonSeparator(editable.charAt(index))) {
                            ++digitsBeforeCursor;
                        }
                    }

                    selectionEnd = 0;

                    int digitsSeen;
                    // Example: editable "79111" with the cursor at 3 gives a count of 3. If the
                    // formatted text were "79 111", the scan counts '7', '9', skips the space,
                    // counts '1' at index 3 and stops at index 4, just after "79 1".
                    for (digitsSeen = 0; selectionEnd < formatedText.length(); ++selectionEnd) {
                        if (digitsSeen == digitsBeforeCursor) {
                            break simplifySpan;
                        }

                        if (PhoneNumberUtils.isNonSeparator(formatedText.charAt(selectionEnd))) {
                            ++digitsSeen;
                        }
                    }

                    // Reached when the scan runs off the end of the formatted text before the
                    // count matches; the cursor then goes to position 0.
                    selectionEnd = 0;
                }
            }
        }

        if (!cursorAtEnd) {
            // Moves the cursor back over separators so it follows a character kept by
            // isNonSeparator; it never goes below position 1.
            while (selectionEnd - 1 > 0 && !PhoneNumberUtils.isNonSeparator(formatedText.charAt(selectionEnd - 1))) {
                selectionEnd--;
            }
        }

        try {
            // The flag brackets the replace, so the watcher callbacks that replace fires return
            // early instead of reformatting recursively.
            isFormatting = true;
            editable.replace(0, editable.length(), formatedText, 0, formatedText.length());
            isFormatting = false;
            lastEditable = editable;
            // The selection is set after the replace because replacing the whole text moves the
            // cursor.
            Selection.setSelection(editable, selectionEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int n, int n2) {
        // n is how many characters from start are about to be replaced, so only edits that remove
        // or overwrite existing text are checked.
        if (!isFormatting && !hasPendingChange && n > 0) {

            boolean containsSeparator = false;

            int index = start;
            while (true) {
                if (index >= start + n) {
                    break;
                }

                // Any separator in the range about to be replaced marks the change as pending and
                // stops the scan.
                if (!PhoneNumberUtils.isNonSeparator(charSequence.charAt(index))) {
                    containsSeparator = true;
                    break;
                }
                index++;
            }

            if (containsSeparator && !isSettingText) {
                hasPendingChange = true;
                formatter.g();
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int n, int n2) {
        // n2 is how many new characters start at start, so pasting "079 11" marks a pending change
        // because of the space, just as deleting a separator does.
        if (!isFormatting && !hasPendingChange && n2 > 0) {
            boolean containsSeparator = false;
            int index = start;

            while (true) {
                if (index >= start + n2) {
                    break;
                }

                if (!PhoneNumberUtils.isNonSeparator(charSequence.charAt(index))) {
                    containsSeparator = true;
                    break;
                }
                index++;
            }

            if (containsSeparator) {
                hasPendingChange = true;
                formatter.g();
            }
        }
    }
}
