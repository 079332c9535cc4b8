/*
 * A progress dialog that appears only after a 350 ms delay, so loads that finish sooner never show
 * it, and that is skipped while the tutorial overlay should show. isShowing marks a pending or
 * visible loader: show sets it, dismiss clears it, and the delayed task checks it before showing.
 */
package com.brinetia.brinetia.dialogs;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay;

public class SweetLoader extends SweetAlertDialog {

    private static final long delay = 350;

    public interface LoaderOnDimissListener {
        void onDismiss();
    }

    private boolean isShowing;
    private LoaderOnDimissListener listener;

    public SweetLoader(Context context) {
        super(context, SweetAlertDialog.PROGRESS_TYPE);
        getProgressHelper().setBarColor(context.getResources().getColor(R.color.dialogInfo));
        setTitleText(context.getString(R.string.progress_dialog_title));
        this.isShowing = false;
    }

    private void superShow() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException exception) {
            this.isShowing = false;
        }
    }

    @Override
    public void cancel() {
        // Routing cancel through dismiss makes the listener run for cancels too.
        this.dismiss();
    }

    @Override
    public void dismiss() {
        this.isShowing = false;
        try {
            // The listener runs even when the delayed show never happened; an
            // IllegalArgumentException thrown while dismissing is swallowed.
            if (listener != null) {
                listener.onDismiss();
            }
            super.dismiss();
        } catch (IllegalArgumentException ignored) {
        }
    }

    public void setLoaderOnDismissListener(LoaderOnDimissListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (!this.isShowing && !TutorialOverlay.INSTANCE.shouldShowTutorial(this.getContext())) {
            this.isShowing = true;
            final SweetLoader self = this;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isShowing) return;
                    self.superShow();
                }
            }, delay);
        }
    }
}
