/*
 * Submit handler for the feedback dialog. It passes the picked options, any free text and the
 * trigger to the dialog's listener, then chooses a follow-up and closes the dialog. If any picked
 * options survive retainAll against the collection built from FeedbackOptions.OPTIONS, a
 * FeedbackTipsDialog opens with them; if none survive, the dialog's confirmation is shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class ConfirmClickListener implements View.OnClickListener
{
    public final FeedbackDialog host;

    public final int index;

    public final String trigger;

    public final Context context;

    public ConfirmClickListener(final FeedbackDialog host, final int index, final String trigger, final Context context) {
        this.host = host;
        this.index = index;
        this.trigger = trigger;
        this.context = context;
    }

    @Override
    public void onClick(final View view) {

        final FeedbackDialog host = this.host;
        final int index = this.index;
        final String trigger = this.trigger;
        final Context context = this.context;
        // Free text is read only when other is among the selections; otherwise an empty string is
        // sent.
        final String string = host.selectedOptions.contains("other") ? String.valueOf(host.otherInput.getText()) : "";
        host.listener.onSubmit(index, host.selectedOptions, string, trigger, true);
        final List selected = kotlin.collections.CollectionsKt.e0(host.selectedOptions);
        final List options = kotlin.collections.ArraysKt.toList(FeedbackOptions.OPTIONS);
        final LinkedHashSet set = kotlin.collections.CollectionsKt.g0(selected);
        final Collection collection = SetOperations.toOperandCollection(options, set);
        FunctionChecks.checkMutable(set);
        set.retainAll(collection);
        if (!set.isEmpty()) {
            new FeedbackTipsDialog(context, set).open();
        }
        else {
            host.confirmation.show();
        }
        // Dismissed in both branches, after the follow-up has been shown.
        host.dismiss();
    }
}
