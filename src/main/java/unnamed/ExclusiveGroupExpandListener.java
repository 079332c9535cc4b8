/*
 * Keeps at most one group expanded in a FeedbackTipsDialog's expandable list. When another group
 * expands, it collapses the group the dialog last recorded and then records the new one.
 */
package unnamed;

import android.widget.ExpandableListView;
import kotlin.jvm.internal.Intrinsics;

public final class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final FeedbackTipsDialog dialog;

    @Override
    public final void onGroupExpand(int groupPosition) {
        FeedbackTipsDialog feedbackTipsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(feedbackTipsDialog, "this$0");
        // Read from the dialog's shared field, which only this listener updates in the code shown.
        int previousGroup = feedbackTipsDialog.expandedGroup;
        // Only one group stays expanded at a time.
        if (previousGroup != groupPosition) {
            feedbackTipsDialog.tipsList.collapseGroup(previousGroup);
            // Recorded after the collapse, so the next expansion collapses this group.
            feedbackTipsDialog.expandedGroup = groupPosition;
        }
    }

    public ExclusiveGroupExpandListener(FeedbackTipsDialog feedbackTipsDialog) {
        this.dialog = feedbackTipsDialog;
    }
}
