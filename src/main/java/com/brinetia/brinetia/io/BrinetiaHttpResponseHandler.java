/*
 * Response handler for the JSON HTTP client that adds a cancel flag and no-op success and failure
 * hooks taking this app's response types. ErrorResponses failures are converted to domain, message
 * and code and passed to the three-argument hook.
 */
package com.brinetia.brinetia.io;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brinetia.brinetia.utils.ErrorResponses;

public class BrinetiaHttpResponseHandler extends JsonHttpResponseHandler {

    protected boolean cancelled = false; //try to stop handlers from operating after context change

    public void cancel(){
        cancelled = true;
    }

    public void onSuccess(BrinetiaServerResponse serverResponse){};

    public final void onFailure(Context ctx, ErrorResponses error) {
        BrinetiaServerError brinetiaError = error.getBrinetiaError(ctx);
        BrinetiaHttpResponseHandler.this.onFailure(brinetiaError.getErrorDomain(), brinetiaError.getErrorMessage(), brinetiaError.getErrorCode());
    }

    public void onFailure(BrinetiaServerResponse response){};

    public void onFailure(String domain, String message, int errCode) {};
}
