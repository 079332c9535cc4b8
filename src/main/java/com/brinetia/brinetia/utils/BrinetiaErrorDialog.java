/*
 * Builds a styled error dialog from either an ErrorResponses value or a domain string, a message
 * and a numeric code, and optionally shows it at once. The public factories all funnel into the
 * five-argument overload, which returns null and only logs when the context is a finishing
 * Activity; otherwise the private constructor sets the title, the capped message with a code
 * label, and the styling, then shows the dialog if showNow is set and logs the error. The show
 * override records in a shared static flag whether the last show attempt produced a dialog.
 */
package com.brinetia.brinetia.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.io.BrinetiaServerError;
import com.brinetia.brinetia.stringutils.StringHelper;

public class BrinetiaErrorDialog extends MaterialStyledDialog.Builder{

    /**
     * Holds the numeric code, not the domain string that the factories also call errorCode; show()
     * reads it to decide whether to display anything.
     */
    private int errorCode;

    //here we store if the last error dialog was shown
    private static boolean isShowing = false;

    private BrinetiaErrorDialog(@NonNull Context context, String errorCode, String message, int errorNumber, boolean showNow) {
        super(context);
        setUpErrorDialog(context, errorCode, message, errorNumber, showNow);
    }

    public static BrinetiaErrorDialog createBrinetiaErrorDialog(@NonNull Context context, ErrorResponses errorResponse) {

        return createBrinetiaErrorDialog(context, errorResponse, true);
    }

    public static BrinetiaErrorDialog createBrinetiaErrorDialog(@NonNull Context context, ErrorResponses errorResponse, boolean showNow){
        BrinetiaServerError brinetiaServerError = errorResponse.getBrinetiaError(context);

        return createBrinetiaErrorDialog(context,
                brinetiaServerError.getErrorDomain(),
                brinetiaServerError.getErrorMessage(),
                brinetiaServerError.getErrorCode(),
                showNow);
    }

    public static BrinetiaErrorDialog createBrinetiaErrorDialog(@NonNull Context context, String errorCode, String message, int errorCodeNumber){
        return createBrinetiaErrorDialog(context, errorCode, message, errorCodeNumber, true);
    }

    public static BrinetiaErrorDialog createBrinetiaErrorDialog(@NonNull Context context, String errorCode, String message, int errorCodeNumber, boolean showNow) {
        // A finishing Activity cannot host a dialog, so callers of every factory must handle a
        // null result.
        if(context instanceof Activity && ((Activity)context).isFinishing()){
            Analytics.INSTANCE.logErrorActivityFinished(context, errorCode, message, errorCodeNumber);
            return null;
        }
        return new BrinetiaErrorDialog(context, errorCode, message, errorCodeNumber, showNow);
    }

    private void setUpErrorDialog(Context context, String errorCode, String message, int errorNumber, boolean showNow){

        this.errorCode = errorNumber;
        // Null is turned into an empty string so that capString and the analytics log always
        // receive a string.
        message = message == null ? "" : message;

        String cappedMessage = StringHelper.capString(message,500, 12);

        setTitle(context.getString(R.string.error));
        String endCode = "";
        // Builds the code suffix from the integer char values of the first three uppercased domain
        // characters, so the domain must be non-null. For example, domain "net" gives 78, 69 and
        // 84, so errorNumber 5 is shown as "5-786984".
        for (int i = 0; i < errorCode.length() && i < 3; i ++)
            endCode = endCode.concat((int)Character.toUpperCase(errorCode.charAt(i)) + "");
        setDescription(cappedMessage + "\n\n" + StringHelper.insertString(context.getString(R.string.error_code), errorNumber + "-" + endCode));

        setStyle(Style.HEADER_WITH_GIF);
        setPositiveColor(R.color.dialogError);
        setHeaderColor(R.color.dialogError);
        setPositiveText(context.getString(R.string.ok_button));
        setGifDelay(500);
        setGif(R.drawable.anim_x_white);

        withDialogAnimation(true);

        // With showNow false, the configured builder is returned unshown, but the error is still
        // logged below.
        if(showNow){
            show();
        }

        Analytics.INSTANCE.logError(context, errorCode, message, errorNumber, null, true);
    }

    @Override
    public MaterialStyledDialog show() {
        //error code 433 never gets a dialog
        if(errorCode == 433){
            // Callers get null here, as they do when the show attempt fails.
            return null;
        }

        MaterialStyledDialog dialog = null;
        // Any exception from the base show is swallowed, and the null dialog that results marks
        // the dialog as not showing.
        try{
            dialog = super.show();
        }catch (Exception e){
        }
        if(dialog == null){
            isShowing = false;
        }else{
        isShowing = true;
        }

        return dialog;
    }
}
