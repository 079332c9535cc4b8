/*
 * Shared click handler whose behaviour is picked by the mode given at construction. Mode 0 reads
 * the achievement-header strings from the target view's context, shows them in a numbered-list
 * dialog and logs ACHIEVEMENT_LEARN_MORE. Every other mode logs TUTORIAL_SKIP and forces the
 * tutorial overlay to end. The target view is fixed per listener, so one instance serves one view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.brinetia.brinetia.R;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;
import com.brinetia.brinetia.component.dialog.simpleDialog.ListicleDialog;
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is special-cased, and any other value takes the
     * tutorial-skip path.
     */
    public final int mode;
    public final View target;

    public ClickActionListener(View view, int i) {
        this.mode = i;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        String positiveLabel;
        switch (this.mode) {
            case 0:
                View targetView = this.target;
                // Fails fast on a null view before its context is read.
                Intrinsics.checkNotNullParameter(targetView, "$view");
                Context context = targetView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String title = context.getString(R.string.achievement_header_dialog_title);
                String preface = context.getString(R.string.achievement_header_dialog_preface);
                String numberedList = context.getString(R.string.achievement_header_dialog_numbered_list);
                String postface = context.getString(R.string.achievement_header_dialog_postface);
                positiveLabel = context.getString(R.string.achievement_header_dialog_positive);
                Intrinsics.checkNotNullExpressionValue(positiveLabel, "context.getString(R.stri…t_header_dialog_positive)");
                // The dialog is shown before the analytics event, so the event is logged only once
                // show returns without throwing.
                ListicleDialog numberedListDialog = new ListicleDialog(context, "ACHIEVEMENT_GAME_SUGGESTION", title, preface, numberedList, postface, positiveLabel, "", null, null, null, null, 0, true, false, false);
                numberedListDialog.show();
                Analytics.INSTANCE.logEvent("ACHIEVEMENT_LEARN_MORE");
                return;
            default:
                View rootView = this.target;
                Intrinsics.checkNotNullParameter(rootView, "$root");
                Context context2 = rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "root.context");
                // The skip event is logged before the tutorial is ended.
                Analytics.INSTANCE.logEvent("TUTORIAL_SKIP");
                TutorialOverlay.INSTANCE.forceTutorialEnd();
                return;
        }
    }
}
