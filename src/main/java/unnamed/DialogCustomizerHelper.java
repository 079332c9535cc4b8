/*
 * Five static hooks, each taking a DialogCustomizer, the dialog and a view for one part of a
 * message dialog; every body is empty, so any call leaves the dialog and the view unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.leanplum.messagetemplates.DialogCustomizer;

public abstract class DialogCustomizerHelper {
    public static void applyBackground(DialogCustomizer this_applyBackground, Dialog dialog, View v) {
    }

    public static void applyTitle(DialogCustomizer this_applyTitle, Dialog dialog, View v) {
    }

    public static void applyMessage(DialogCustomizer this_applyMessage, Dialog dialog, View v) {
    }

    public static void applyButtons(DialogCustomizer this_applyButtons, Dialog dialog, View v) {
    }

    public static void applyDismiss(DialogCustomizer this_applyDismiss, Dialog dialog, View v) {
    }
}
