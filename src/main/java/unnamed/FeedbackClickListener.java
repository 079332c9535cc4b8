/*
 * Click handler for the two buttons of a feedback prompt, chosen by step. Step 0 records a "later"
 * choice and closes the prompt. Any other step records a "submit" choice and starts an in-app
 * review request. Both paths report through the prompt's reporter with code 5 and the trigger,
 * differ only in the final boolean, and log their own analytics event.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int step;
    public final FeedbackPrompt host;
    public final String trigger;

    @Override
    public final void onClick(View v) {
        switch (step) {
            case 0: {
                FeedbackPrompt host = this.host;
                String trigger = this.trigger;
                List items = FeedbackPrompt.ITEMS;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(trigger, "$trigger");
                host.reporter.report(5, null, null, trigger, false);
                // The prompt is dismissed before the event is logged, and host.context is still
                // read after dismissal.
                host.dismiss();
                Analytics.INSTANCE.logEvent("FEEDBACK_GOOGLE_PLAY_LATER", host.context);
                return;
            }
            default: {
                FeedbackPrompt host = this.host;
                String trigger = this.trigger;
                List items = FeedbackPrompt.ITEMS;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(trigger, "$trigger");
                host.reporter.report(5, null, null, trigger, true);
                // The click time is handed to ReviewRequestListener along with the review manager
                // and the prompt.
                long currentTimeMillis = System.currentTimeMillis();

                Context c = host.context;
                Context appContext = c.getApplicationContext();
                // Falls back to the prompt's own context when there is no application context.
                if (appContext == null) {
                    appContext = c;
                }
                ReviewServiceClient reviewClient = new ReviewServiceClient(appContext);
                com.google.android.play.core.review.d reviewManager = new com.google.android.play.core.review.d(reviewClient);
                // The listener is attached to the result of reviewManager.b(), and the submit
                // event below is logged right after it is attached.
                reviewManager.b().a(new ReviewRequestListener(currentTimeMillis, reviewManager, host));
                Analytics.INSTANCE.logEvent("FEEDBACK_GOOGLE_PLAY_SUBMIT", host.context);
            }
        }
    }

    public FeedbackClickListener(int step, FeedbackPrompt prompt, String str) {
        this.step = step;
        this.host = prompt;
        this.trigger = str;
    }
}
