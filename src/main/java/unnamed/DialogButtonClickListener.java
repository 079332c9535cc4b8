/*
 * Wraps a dialog button's click listener so that each click is logged through Analytics with the
 * host's tag and context before being forwarded. A buttonType of 0 logs a negative-button event,
 * and any other value logs a positive one.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int buttonType;

    public final DialogHost dialogHost;

    public final View.OnClickListener listener;

    public DialogButtonClickListener(DialogHost dialogHost, View.OnClickListener listener, int clickType) {
        this.buttonType = clickType;
        this.dialogHost = dialogHost;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (this.buttonType) {
            case 0:
                DialogHost dialogHost = this.dialogHost;
                // The null checks throw before anything is logged, so a null host or listener
                // produces no event.
                Intrinsics.checkNotNullParameter(dialogHost, "this$0");
                View.OnClickListener listener = this.listener;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Analytics.INSTANCE.logEvent(dialogHost.tag, "_DIALOG_NEGATIVE", dialogHost.context);
                // Logging comes first, so the event is recorded even if the wrapped listener
                // throws.
                listener.onClick(v);
                return;
            default:
                DialogHost dialogHost2 = this.dialogHost;
                Intrinsics.checkNotNullParameter(dialogHost2, "this$0");
                View.OnClickListener listener2 = this.listener;
                Intrinsics.checkNotNullParameter(listener2, "$listener");
                Analytics.INSTANCE.logEvent(dialogHost2.tag, "_DIALOG_POSITIVE", dialogHost2.context);
                listener2.onClick(v);
        }
    }
}
