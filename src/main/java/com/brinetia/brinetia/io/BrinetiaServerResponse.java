/*
 * Wraps one JSON server reply, pulling out its data object and result code and turning any error
 * into a BrinetiaServerError. A code of 433 means the session expired. Unless a relogin is already
 * under way, it logs an analytics event and asks UserManager to log the local user in again, while
 * still marking this response as an error. A static flag shared by all instances stops a second
 * 433 from starting another relogin until the relogin callback clears it on success or failure.
 */
package com.brinetia.brinetia.io;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.BrinetiaModel;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.game.GameManager;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.user.UserManager;

import org.json.JSONObject;

public class BrinetiaServerResponse {

    private int resCode;
    private JSONObject data;
    private String errMsg;
    private String domain;
    public JSONObject serverResponse;
    private Boolean isError = false;
    private BrinetiaServerError error;
    /**
     * Shared across all responses; it is true from the start of a relogin until that relogin's
     * callback runs.
     */
    private static boolean sessionError = false;

    public BrinetiaServerResponse(JSONObject response) {

        serverResponse = response;

        //Parse common variables
        data = JSONParser.parseJSONObject(response, "data");
        resCode = JSONParser.parseJSONInteger(response, "res");

        //get advanced error data if possible
        if (resCode >= 400) {
            // For error codes, the top-level err field is read as a plain message string.
            errMsg = JSONParser.parseJSONString(response, "err");
        }
        // An err object, when present, overrides the code and message and supplies a domain. For
        // example, res 200 with err {code 433} is handled as a session expiry, because the checks
        // below use the overridden code.
        JSONObject err = JSONParser.parseJSONObject(response, "err");
        if (err != null) {
            resCode = JSONParser.parseJSONInteger(err, "code");
            errMsg = JSONParser.parseJSONString(err, "msg");
            domain = JSONParser.parseJSONString(err, "domain");
        }

        //check for particular errors; a session error already being handled falls through to the generic error
        if (resCode == 433 && !sessionError) {
            Context appCtx = AppManager.getAppContext();
            Bundle bundle = new Bundle();
            bundle.putString("message", "session expired, about to attempt relogin, Alert!! This should rarely happen with background relogin!!");
            Analytics.INSTANCE.logEvent("RELOGIN", bundle);
            // Without an application context no relogin is attempted, but the response is still
            // marked as an error below.
            if (appCtx != null) {
                //Session expired, log in again automatically
                sessionError = true;
                Context context = appCtx;
                UserManager manager = UserManager.INSTANCE;
                manager.relogin(context, manager.localUser(), false, new BrinetiaCallback(appCtx) {
                    // Overrides without calling super, so no error dialog is shown and onFinal is
                    // not run; the failure is logged and the user is logged out if still stored
                    // locally.
                    @Override
                    public void onFailure(String errorDomain, String errorMessage, int code) {
                        sessionError = false;
                        Activity activity = AppManager.getContext();
                        Analytics.INSTANCE.logError(activity, errorDomain, errorMessage, code);
                        Bundle bundle = new Bundle();
                        bundle.putString("message", "Relogin fail in BrinetiaServerResponse()");
                        Analytics.INSTANCE.logEvent("RELOGIN_FAIL", bundle);
                        if (UserManager.INSTANCE.localUser() != null) {
                            //user is still logged in locally
                            AppManager.logout(activity, true, null);
                        }
                    }
                    @Override
                    public void onSuccess(BrinetiaModel model) {
                        super.onSuccess(model);
                        Activity activity = AppManager.getContext();
                        // Only reroutes when the main screen is showing with no games loaded,
                        // finishing it after opening the right screen.
                        if (GameManager.getInstance().getNumberOfGames() == 0 && activity instanceof MainActivity) {
                            //No games loaded on the main screen, so reopen the appropriate screen
                            AppManager.goToAppropriateScreen(activity);
                            activity.finish();
                        }
                        sessionError = false;
                        Analytics.INSTANCE.logEvent("RELOGIN_SUCCESS");
                    }
                });
            }
            isError = true;
            error = new BrinetiaServerError(resCode, errMsg, domain);
        } else if (resCode >= 400) {
            isError = true;
            error = new BrinetiaServerError(resCode, errMsg, domain);
        }
    }

    public Boolean isError() {
        return isError;
    }

    public BrinetiaServerError getError() {
        return error;
    }

    public JSONObject getData() {
        return data;
    }

    public int getResCode() {
        return resCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrDomain() {
        return domain;
    }

    /**
     * The error code and the result code share one field, so this always equals getResCode.
     */
    public int getErrCode() {
        return resCode; //same thing
    }
}
