/*
 * Decides whether a social or profile ban message should appear and shows it as an error dialog
 * with the remaining ban time. shouldShow compares the ban's end timestamp with the current time.
 * Each show method sets a shared static flag that later shouldShow calls can check to avoid
 * repeating the message, and nothing here clears that flag. calculateTime turns the end time into
 * a localized minutes, hours or days string.
 */
package com.brinetia.brinetia.chat.dialogs;

import android.content.Context;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.ErrorResponses;
import com.brinetia.brinetia.utils.BrinetiaErrorDialog;

public class BannedDialog {
    private static boolean alreadyShown = false;

    private static String calculateTime(Context context, long time) {
        // Minutes left until the given end time in milliseconds; a time already past gives a
        // negative value and stays in minutes.
        double div = (double) (time - System.currentTimeMillis()) / 60000;

        int[] listOfStrings = new int[]{R.string.duration_minutes, R.string.duration_hours, R.string.duration_days};
        int[] listOfSingularStrings = new int[]{R.string.duration_minute, R.string.duration_hour, R.string.duration_day};
        double[] divisors = new double[]{60, 24};

        int arrayIndex = 0;

        // Steps up from minutes to hours to days while the next unit is at least 1: 90 minutes
        // becomes 1.5 hours, and 1.5/24 is below 1, so hours is kept and rounding gives 2.
        for (double divisor : divisors) {
            double next = div / divisor;
            if (next < 1) {
                break;
            } else {
                arrayIndex++;
                div = next;
            }
        }

        int subTimeMagnitude = (int) Math.round(div);

        // The singular string is used only when the rounded value is exactly 1, as with 70 minutes
        // giving 1.17 hours; a rounded 0 still takes the plural form.
        if (subTimeMagnitude == 1) {
            return context.getString(listOfSingularStrings[arrayIndex]);
        } else {
            return StringHelper.insertString(context.getString(listOfStrings[arrayIndex]), subTimeMagnitude + "");
        }
    }

    public static boolean shouldShow(Context context, boolean isProfile, boolean checkIfAlreadyShown) {
        if (context == null) return false;
        User user = UserManager.INSTANCE.localUser();
        if (user == null) return false;
        if (checkIfAlreadyShown && alreadyShown) {
            return false;
        }
        // True only while the chosen ban's end time is still in the future.
        return (System.currentTimeMillis() - (isProfile ? user.profileBan : user.socialBan)) < 0;
    }

    public static void showChatBan(Context context) {
        if (context == null) return;
        User user = UserManager.INSTANCE.localUser();
        if (user == null) return;

        alreadyShown = true;
        String bannedString = calculateTime(context, user.socialBan);
        Analytics.INSTANCE.logEvent("SOCIAL_BAN_MESSAGE_DISPLAYED");
        ErrorResponses socialBanError = ErrorResponses.Companion.getSOCIAL_BAN_ERROR();
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, socialBanError.getDomain(), socialBanError.insertString(context, bannedString), socialBanError.getCode());
    }

    public static void showProfileBan(Context context) {
        if (context == null) return;
        User user = UserManager.INSTANCE.localUser();
        if (user == null) return;

        alreadyShown = true;
        String bannedString = calculateTime(context, user.profileBan);
        Analytics.INSTANCE.logEvent("PROFILE_BAN_MESSAGE_DISPLAYED");
        ErrorResponses profileBanError = ErrorResponses.Companion.getPROFILE_BAN_ERROR();
        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, profileBanError.getDomain(), profileBanError.insertString(context, bannedString), profileBanError.getCode());
    }
}
