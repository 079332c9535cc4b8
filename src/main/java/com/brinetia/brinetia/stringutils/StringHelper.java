/*
 * Text helpers for an Android app: plain-string trimming, shortening and case conversion, plus
 * filling numbered placeholders written as two colons followed by a digit character. findLocation
 * finds a placeholder and findSpaces finds a run of three spaces. The insert methods replace a
 * placeholder with text, or anchor an image on such a run, and lay color, bold, size or click
 * spans over the result. The typeset methods build ClickableSpans, fill a TextView through
 * insertColoredStrings and enable LinkMovementMethod so the spans receive taps. The only shared
 * state is one precompiled pattern, which is never modified.
 */
package com.brinetia.brinetia.stringutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.more.WebActivity;
import com.brinetia.brinetia.utils.ScreenUtils;
import com.brinetia.brinetia.views.CenteredImageSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class StringHelper {
    /**
     * Matches a whole string whose characters all lie in the 0x00–0x7F range; the anchors make
     * find() behave like a full match.
     */
    private static Pattern mPattern = Pattern.compile("^[\\x00-\\x7F]*$");

    /**
     * Strips all whitespace, then puts an underscore between each lowercase–uppercase pair and
     * lowercases everything, so "My App Name" becomes "MyAppName", then "My_App_Name", then
     * "my_app_name". Null is returned unchanged.
     */
    public static String camelOrPascalToSnakeCase(String theAppName) {
        return theAppName == null || theAppName == "" ? theAppName : theAppName.replaceAll("\\s+","").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
    }

    /**
     * The input must not be null. Character capping runs before line capping, so both can apply.
     * Line breaks of any style are split on and rejoined as "\n".
     */
    public static String capString(String string, int numOfChars, int numOfLines){
        if(string.length() > numOfChars){
            string = string.substring(0,numOfChars) + "...";
        }

        String[] lines = string.split("\r\n|\r|\n");
        // Example: "a\nb\nc" with numOfLines 2 keeps "a", a newline and "b", then appends "...",
        // giving "a\nb...".
        if(lines.length > numOfLines){
            StringBuilder newString = new StringBuilder();
            for(int i=0; i < numOfLines-1; i++){
                newString.append(lines[i]);
                newString.append("\n");
            }
            // With numOfLines 0 the loop does nothing and Math.max keeps the index at 0, so the
            // first line plus "..." is still returned.
            newString.append(lines[Math.max(numOfLines - 1, 0)]);
            newString.append("...");
            string = newString.toString();
        }
        return string;
    }

    /**
     * Returns only the part before '@' when the trimmed text is a whole email address. Anything
     * else comes back trimmed but otherwise unchanged.
     */
    @NonNull
    public static String chopEmail(@NonNull String email) {
        String trimmed = email.trim();

        if (Patterns.EMAIL_ADDRESS.matcher(trimmed).matches())
            return trimmed.split("@")[0];

        return trimmed;
    }

    public static String chopTitle(String title) {
        if(title == null) return "";

        // Cuts at the first hyphen, then en dash, em dash, horizontal bar and colon, trimming
        // after each, so "Title - Part: x" yields "Title".
        return title.split("-")[0].trim().split("–")[0].trim().split("—")[0].trim().split("―")[0].trim().split(":")[0].trim();
    }

    /**
     * Counts placeholders numbered in sequence from '1' and stops at the first number that is
     * missing. Text with "::2" but no "::1" therefore gives 0.
     */
    public static int countInsertions(String stringWithInsertions) {
        if(stringWithInsertions == null) return 0;

        char insertion = '1';
        int index = 0;
        while(index >= 0) {
            index = StringHelper.findLocation(stringWithInsertions, insertion);
            if(index < 0) break;
            insertion++;
        }
        // The loop leaves insertion one past the last placeholder found. For "::1 and ::2" it ends
        // at '3', so the result is 3 - 1 = 2.
        return Character.getNumericValue(insertion) - 1;
    }

    /**
     * Returns the index of the first colon of "::" followed by insertion, or -1. Callers replace
     * exactly three characters from that index.
     */
    private static int findLocation(CharSequence subText, char insertion) {
        if(subText == null) return -1;

        int numMatches = 0;
        for(int i=0; i<subText.length(); i++) {
            // Only two colons are counted. A third colon neither counts nor resets, so in ":::1"
            // the match starts at index 1, the last two colons.
            if(subText.charAt(i) == ':' && numMatches < 2) {
                numMatches++;
                continue;
            } else if(subText.charAt(i) == insertion && numMatches == 2) {
                return i - 2;
            } else if(subText.charAt(i) != ':') {
                numMatches = 0;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the middle space of the first run of three consecutive spaces, or -1.
     * For "a   b" the spaces sit at 1–3, and the result is 2.
     */
    private static int findSpaces(CharSequence subText) {
        if(subText == null) return -1;

        int numMatches = 0;
        for(int i=0; i<subText.length(); i++) {
            if(subText.charAt(i) == ' ') {
                numMatches++;
                if(numMatches == 3) {
                    return i - 1;
                }
            } else {
                numMatches = 0;
            }
        }
        return -1;
    }

    /**
     * numOfChars must be at least 3. A longer chopped title keeps numOfChars - 3 characters,
     * trimmed, plus a single ellipsis character. "Hello wonderful" with 10 gives "Hello w…".
     */
    public static String getShortTitle(String title, int numOfChars){
        String shortTitle = chopTitle(title);

        if(shortTitle.length() <= numOfChars) return shortTitle;

        shortTitle = shortTitle.substring(0, numOfChars - 3).trim() + "\u2026";
        return shortTitle;
    }

    /**
     * Fills "::1" with boldString in bold. Color 0 means no color span is added.
     */
    @NonNull
    public static SpannableString insertBoldString(@NonNull Context context, @StringRes int stringResource, @NonNull String boldString) {
        return insertFormattedString(context, context.getString(stringResource), boldString, 0, true, 0, 0.0f);
    }

    @NonNull
    public static SpannableString insertBoldString(@NonNull Context context, String string, String boldString) {
        return insertFormattedString(context, string, boldString, 0, true, 0, 0.0f);
    }

    /**
     * Same as the four-argument insertDrawable but uses CenteredImageSpan. The image covers the
     * middle space of the first triple-space run, and the text is copied unchanged if there is no
     * run or no drawable.
     */
    public static SpannableStringBuilder insertCenteredDrawable(CharSequence spannableString, Drawable drawable, int width, int height) {
        SpannableStringBuilder returnable = new SpannableStringBuilder(spannableString);
        int location = StringHelper.findSpaces(spannableString);
        if(location < 0) return returnable;
        if(drawable == null) return returnable;

        // This sets the bounds on the caller's drawable object itself.
        drawable.setBounds(0,0, width, height);
        returnable.setSpan(new CenteredImageSpan(drawable), location, location + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        return returnable;
    }

    /**
     * Fills only "::1". A non-zero color is resolved as a theme attribute, and no size or scale
     * spans are added.
     */
    @NonNull
    public static SpannableString insertColoredString(@NonNull Context context, String unformattedString, String coloredString, @AttrRes int color, boolean bold) {
        return insertFormattedString(context, unformattedString, coloredString, color, bold, 0, 0.0f);
    }

    /**
     * Fills the one placeholder whose digit is insertion and returns a new builder. The input
     * builder is not modified.
     */
    public static SpannableStringBuilder insertColoredStringIntoSpannableString(@NonNull Context context, @NonNull SpannableStringBuilder unformattedSpannableString,
                                                                                @NonNull String coloredString, ClickableSpan clickableSpan, @AttrRes int color,
                                                                                boolean bold, char insertion) {
        int location = StringHelper.findLocation(unformattedSpannableString, insertion);
        if(location < 0 || location >= unformattedSpannableString.length() || coloredString == null) return new SpannableStringBuilder(unformattedSpannableString);

        // SpannableStringBuilder.subSequence keeps any spans already in the surrounding text.
        // Example: "Tap ::1 now" with "here" gives before "Tap ", after " now", and spans over
        // 4–8.
        CharSequence before = unformattedSpannableString.subSequence(0, location);
        CharSequence after = unformattedSpannableString.subSequence(location + 3, unformattedSpannableString.length());
        SpannableStringBuilder formattedString = new SpannableStringBuilder(before);
        formattedString.append(coloredString);
        formattedString.append(after);

        int startIndex = before.length();
        int endIndex = before.length() + coloredString.length();
        if(clickableSpan != null) {
            formattedString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Unlike insertFormattedString, the color span is added even when color is 0.
        formattedString.setSpan(new ForegroundColorSpan(ContextKt.getAttrColor(context, color)), startIndex, endIndex, 0);
        if(bold) {
            formattedString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return formattedString;
    }

    public static SpannableStringBuilder insertColoredStringIntoSpannableString(Context context, String unformattedString,
                                                                                String coloredString, ClickableSpan clickableSpan, @AttrRes int color,
                                                                                boolean bold, char insertion) {
        return insertColoredStringIntoSpannableString(context, new SpannableStringBuilder(unformattedString), coloredString, clickableSpan, color, bold, insertion);
    }

    /**
     * Fills "::1", "::2", ... in order, one per entry of coloredStrings, by rebuilding the text
     * each time. Span offsets are gathered first and applied at the end; those of earlier
     * insertions lying after a later one are moved by it, so they hold whatever order the
     * placeholders appear in. If a placeholder or string is missing,
     * the text filled so far is returned without any spans.
     */
    public static SpannableString insertColoredStrings(Context context, CharSequence unformattedString, List<String> coloredStrings, List<ClickableSpan> clickableSpans, @AttrRes int color, boolean bold, char insertion) {
        // coloredStrings must not be null. A non-null clickableSpans needs at least as many
        // entries as coloredStrings, matched by index.
        if(unformattedString == null) return null;

        List<Integer> startIndices = new ArrayList<>();
        List<Integer> endIndices = new ArrayList<>();
        SpannableStringBuilder formattedString = new SpannableStringBuilder(unformattedString);
        for(int s=0; s<coloredStrings.size(); s++) {
            int location = StringHelper.findLocation(formattedString, insertion);
            String coloredString = coloredStrings.get(s);
            if(location < 0 || location >= formattedString.length() || coloredString == null) return new SpannableString(formattedString);

            CharSequence before = formattedString.subSequence(0, location);
            CharSequence after = formattedString.subSequence(location + 3, formattedString.length());
            formattedString = new SpannableStringBuilder(before);
            formattedString.append(coloredString);
            formattedString.append(after);

            // Worked case with "::2 and ::1" and strings "AB" then "C": "::1" at 8 gives "::2 and
            // AB" with span 8–10. "::2" at 0 shifts by 1 - 3 = -2, moving that span to 6–8 and
            // adding 0–1 for "C".
            int shift = coloredString.length() - 3;
            for (int j = 0; j < startIndices.size(); j++) {
                if (startIndices.get(j) >= location) {
                    startIndices.set(j, startIndices.get(j) + shift);
                    endIndices.set(j, endIndices.get(j) + shift);
                }
            }
            startIndices.add(before.length());
            endIndices.add(before.length() + coloredString.length());

            // Each entry fills the next number, so entry s always targets digit insertion + s.
            insertion++;
        }

        // Spans are laid only after all text is final, since rebuilding the builder would
        // otherwise leave the offsets of later insertions stale.
        SpannableString returnable = new SpannableString(formattedString);
        for(int i=0; i<startIndices.size(); i++) {
            if(clickableSpans != null && clickableSpans.get(i) != null) {
                returnable.setSpan(clickableSpans.get(i), startIndices.get(i), endIndices.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A new color span is made for each range, because one span object can hold only one
            // range.
            returnable.setSpan(new ForegroundColorSpan(ContextKt.getAttrColor(context, color)), startIndices.get(i), endIndices.get(i), 0);
            if (bold) {
                returnable.setSpan(new StyleSpan(Typeface.BOLD), startIndices.get(i), endIndices.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return returnable;
    }

    public static SpannableString insertColoredStrings(Context context, String unformattedString, List<String> coloredStrings, List<ClickableSpan> clickableSpans, @AttrRes int color, boolean bold) {
        return insertColoredStrings(context, unformattedString, coloredStrings, clickableSpans, color, bold, '1');
    }

    /**
     * Resolves the resource through ContextKt.createDrawable and sizes it at its intrinsic width
     * and height. If the drawable cannot be created, an unchanged copy is returned.
     */
    public static SpannableStringBuilder insertDrawable(@NonNull Context context, CharSequence string, int drawable) {
        SpannableStringBuilder returnable = new SpannableStringBuilder(string);
        Drawable drawable1 = ContextKt.createDrawable(context, drawable);
        if(drawable1 == null) return returnable;

        return insertDrawable(string, drawable1, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
    }

    public static SpannableStringBuilder insertDrawable(CharSequence spannableString, Drawable drawable, int width, int height) {
        SpannableStringBuilder returnable = new SpannableStringBuilder(spannableString);
        int location = StringHelper.findSpaces(spannableString);
        if(location < 0) return returnable;
        if(drawable == null) return returnable;

        drawable.setBounds(0,0, width, height);
        // The image replaces the middle space of the first triple-space run and sits on the text
        // baseline.
        returnable.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), location, location + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        return returnable;
    }

    /**
     * No search is done here. location must be a valid index below the string length, or setSpan
     * throws.
     */
    public static SpannableStringBuilder insertDrawable(String string, Drawable drawable, int location) {
        SpannableStringBuilder returnable = new SpannableStringBuilder(string);
        if(drawable == null) return returnable;

        drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        returnable.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), location, location + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        return returnable;
    }

    /**
     * Fills only "::1" and applies whichever spans are enabled: color when non-zero, bold,
     * absolute size in pixels when positive, and relative scale when positive. Null text gives an
     * empty SpannableString.
     */
    @NonNull
    public static SpannableString insertFormattedString(@NonNull Context context, String unformattedString, String coloredString, @AttrRes int color, boolean bold, int size, float scale) {
        if(unformattedString == null) return new SpannableString("");

        int index = findLocation(unformattedString, '1'); // First insertion position

        if(index < 0 || index >= unformattedString.length() || coloredString == null) return new SpannableString(unformattedString);

        String formattedString = unformattedString.substring(0, index) + coloredString + unformattedString.substring(index + 3);

        SpannableString spannableString = new SpannableString(formattedString);

        if(color != 0) {
            // The prefix length equals index, so every span here covers index up to index plus the
            // length of coloredString.
            spannableString.setSpan(new ForegroundColorSpan(ContextKt.getAttrColor(context, color)), unformattedString.substring(0,index).length(), unformattedString.substring(0,index).length() + coloredString.length(), 0);
        }
        if (bold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    unformattedString.substring(0, index).length(), unformattedString.substring(0, index).length() + coloredString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(size > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(size),
                    unformattedString.substring(0, index).length(), unformattedString.substring(0, index).length() + coloredString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if(scale > 0.0f) {
            spannableString.setSpan(new RelativeSizeSpan(scale),
                    unformattedString.substring(0, index).length(), unformattedString.substring(0, index).length() + coloredString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }

    /**
     * size goes through ScreenUtils.getPixels, and its result becomes the AbsoluteSizeSpan pixel
     * size. There is no color or bold.
     */
    @NonNull
    public static SpannableString insertResizedString(@NonNull Context context, String unformattedString, String coloredString, int size) {
        return insertFormattedString(context, unformattedString, coloredString, 0, false, ScreenUtils.getPixels(context, size), 0.0f);
    }

    /**
     * Resolves both resources, then fills "::1" with the second string.
     */
    public static String insertString(@NonNull Context context, @StringRes int stringResource, @StringRes int insertResource) {
        return insertString(context.getString(stringResource), context.getString(insertResource));
    }

    public static String insertString(@NonNull Context context, @StringRes int stringResource, @NonNull String insert) {
        return insertString(context.getString(stringResource), insert);
    }

    /**
     * Plain-text fill of "::1". Null text yields null. A missing placeholder or null insert
     * returns the text unchanged.
     */
    public static String insertString(String unformattedString, String insertedString) {
        if(unformattedString == null) return null;

        int index = findLocation(unformattedString, '1'); // First insertion position
        if(index < 0 || index >= unformattedString.length() || insertedString == null) return unformattedString;
        return unformattedString.substring(0, index) + insertedString + unformattedString.substring(index + 3);
    }

    /**
     * Same as the two-argument form but targets "::" followed by the given insertion character.
     */
    public static String insertString(String unformattedString, String insertedString, char insertion) {
        if(unformattedString == null) return null;

        int index = findLocation(unformattedString, insertion); // Insertion position
        if(index < 0 || index >= unformattedString.length() || insertedString == null) return unformattedString;
        return unformattedString.substring(0, index) + insertedString + unformattedString.substring(index + 3);
    }

    /**
     * Each number is filled in turn against the whole updated string. A missing placeholder is
     * skipped rather than ending the loop, and an inserted value that itself contains a later
     * placeholder is filled on a later pass.
     */
    public static String insertStrings(String unformattedString, List<String> insertedStrings) {
        char insertion = '1';
        for(int s=0; s<insertedStrings.size(); s++) {
            unformattedString = insertString(unformattedString, insertedStrings.get(s), insertion);
            insertion++;
        }
        return unformattedString;
    }

    /**
     * Throws on null, since the matcher needs a non-null string.
     */
    public static Boolean isAscii(String v) {
        return mPattern.matcher(v).find();
    }

    /**
     * Shows the text resource with its "::1" replaced by the support address in the accent color,
     * not bold. Tapping the address opens a chooser for an email app.
     */
    public static void typesetEmail(@NonNull final Activity activity, @NonNull TextView view, @StringRes int text, @StringRes int email, @StringRes int chooseTextApp, @StringRes int chooseTextSnackbar) {
        final String supportEmail = activity.getString(email);
        final String[] supportEmails = new String[]{ supportEmail };
        final String chooseText = activity.getString(chooseTextApp);

        ClickableSpan emailClickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The mailto URI and EXTRA_EMAIL both carry the address. The chooseTextApp string
                // becomes the subject, and chooseTextSnackbar becomes the chooser title.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", supportEmail, null))
                        .putExtra(Intent.EXTRA_EMAIL, supportEmails)
                        .putExtra(Intent.EXTRA_SUBJECT, chooseText);
                activity.startActivity(Intent.createChooser(intent, activity.getString(chooseTextSnackbar)));
            }
        };

        view.setText(StringHelper.insertColoredStrings(activity, activity.getString(text), Collections.singletonList(supportEmail), Collections.singletonList(emailClickable), R.attr.colorAccent, false));
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The text resource must hold "::1" for the terms label and "::2" for the privacy label. Each
     * label opens WebActivity on its path and logs its own analytics event before starting.
     */
    public static void typesetTermsAndPrivacy(Activity activity, TextView view, int text, @AttrRes int color) {
        ClickableSpan terms = new ClickableSpan() {
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", "legal/terms");
                intent.putExtra("new_website", true);
                Analytics.INSTANCE.logEvent("SIGNUP_TERMS");
                activity.startActivity(intent);
            }
        };

        ClickableSpan privacy = new ClickableSpan() {
            public void onClick(View view) {
                Intent privacyIntent = new Intent(activity, WebActivity.class);
                privacyIntent.putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", "legal/privacy");
                privacyIntent.putExtra("new_website", true);
                Analytics.INSTANCE.logEvent("SIGNUP_PRIVACY");
                activity.startActivity(privacyIntent);
            }
        };

        // The list order fixes the mapping: entry 0 fills "::1" with the terms span, and entry 1
        // fills "::2" with the privacy span.
        List<String> strings = Arrays.asList(activity.getString(R.string.terms_of_use), activity.getString(R.string.privacy_policy));
        List<ClickableSpan> clickables = Arrays.asList(terms, privacy);
        // The labels are not bold and take the given theme color attribute. LinkMovementMethod is
        // then set so the spans receive taps.
        view.setText(insertColoredStrings(activity, activity.getString(text), strings, clickables, color, false));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
