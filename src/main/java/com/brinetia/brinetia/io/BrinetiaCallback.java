/*
 * Base callback for requests that carries a Context, so a failure can show an error dialog on it.
 * Callers subclass it and override the onSuccess overload that matches their result. Every default
 * handler ends by calling onFinal, so an override that calls super still reaches onFinal once.
 * Failures given as ErrorResponses are turned into domain, message and code and routed through the
 * three-argument onFailure.
 */
package com.brinetia.brinetia.io;

import android.content.Context;

import com.brinetia.brinetia.BrinetiaModel;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.game.Game;
import com.brinetia.brinetia.timeplay.StatsBundle;
import com.brinetia.brinetia.utils.ErrorResponses;
import com.brinetia.brinetia.utils.BrinetiaErrorDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This is basically a callback with a context - this helps with clarity on how/who the data was requested by
 */
public class BrinetiaCallback {

    private Context context;
    /**
     * When true, failures are only logged to analytics and no dialog is shown.
     */
    private boolean noError = false; //flag to not do any error stuff

    public BrinetiaCallback(Context context) {
        this.context = context;
    }

    public BrinetiaCallback(Context context, boolean noError) {
        this.context = context;
        this.noError = noError;
    }

    public Context getContext() { return context; }

    public void onSuccess(String string) {
        //stub
        onFinal();
    }

    public void onSuccess(JSONObject jsonObject) {
        //stub
        onFinal();
    }

    public void onSuccess(ArrayList arrayList) {
        //stub
        onFinal();
    }

    public void onSuccess(BrinetiaModel model) {
        //stub
        onFinal();
    }
    
    public void onSuccess(Game game, StatsBundle statsBundle) {
        onFinal();
    }

    public void onSuccess(BrinetiaParams params) {
        //stub
        onFinal();
    }

    public void onFailure() {

        onFinal();
    }

    /**
     * Final, so every ErrorResponses failure goes through the overridable three-argument
     * onFailure.
     */
    public final void onFailure(ErrorResponses error) {
        BrinetiaServerError brinetiaError = error.getBrinetiaError(context);
        onFailure(brinetiaError.getErrorDomain(), brinetiaError.getErrorMessage(), brinetiaError.getErrorCode());
    }

    public void onFailure(String errorDomain, String errorMessage, int errorCode) {
        // A null context also falls back to logging, because the dialog needs a context.
        if (noError == false && context != null) {
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errorCode);
        } else {
            Analytics.INSTANCE.logError(context, errorDomain, errorMessage, errorCode);
        }
        onFinal();
    }

    /**
     * Hook that runs at the end of every default success and failure path; it is empty here.
     */
    public void onFinal() {
    }

    public void onSuccess() {
        onFinal();
    }
}
