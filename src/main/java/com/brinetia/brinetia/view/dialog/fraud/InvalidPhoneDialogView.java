/*
 * Zero-argument factory that inflates the invalid-phone dialog layout with the stored context and
 * returns the new view; each call inflates a fresh view.
 */
package com.brinetia.brinetia.view.dialog.fraud;

import android.content.Context;
import android.view.View;

import com.brinetia.brinetia.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class InvalidPhoneDialogView extends Lambda<View> implements Function0<View> {
    public final Context context;

    InvalidPhoneDialogView(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final View invoke() {
        // A null root leaves the view unattached, so the caller decides where it goes.
        return View.inflate(this.context, R.layout.dialog_invalid_phone, null);
    }
}
