package unnamed;

import android.content.Context;
import android.view.View;

import com.brinetia.brinetia.R;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;
import com.brinetia.brinetia.component.dialog.simpleDialog.ListicleDialog;
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay;

/**
 * One click handler for two behaviours: mode 0 opens the achievement help dialog, and any other
 * mode skips the tutorial.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final View target;

    public ClickActionListener(View view, int i) {
        this.mode = i;
        this.target = view;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string2;
        switch (this.mode) {
            case 0:
                View view3 = this.target;
                // Throws when target is null, so a listener built with a null view fails only at
                // click time.
                Intrinsics.checkNotNullParameter(view3, "$view");
                Context context = view3.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String string = context.getString(R.string.achievement_header_dialog_title);
                String string3 = context.getString(R.string.achievement_header_dialog_preface);
                String string4 = context.getString(R.string.achievement_header_dialog_numbered_list);
                String string5 = context.getString(R.string.achievement_header_dialog_postface);
                string2 = context.getString(R.string.achievement_header_dialog_positive);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…t_header_dialog_positive)");
                // Title, preface, numbered list, postface and positive label are all resolved from
                // the target view's context before the dialog is built.
                ListicleDialog numberedListDialog = new ListicleDialog(context, "ACHIEVEMENT_GAME_SUGGESTION", string, string3, string4, string5, string2, "", null, null, null, null, 0, true, false, false);
                numberedListDialog.show();
                Analytics.INSTANCE.logEvent("ACHIEVEMENT_LEARN_MORE");
                return;
            default:
                View view2 = this.target;
                Intrinsics.checkNotNullParameter(view2, "$root");
                Context context2 = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "root.context");
                // The skip event is logged before the tutorial is ended.
                Analytics.INSTANCE.logEvent("TUTORIAL_SKIP");
                TutorialOverlay.INSTANCE.forceTutorialEnd();
                return;
        }
    }
}
