/*
 * Editor action listener that runs a Kotlin callback when the keyboard reports a done or
 * unspecified action.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionCallback implements TextView.OnEditorActionListener
{
    public final kotlin.jvm.functions.Function0 callback;

    public EditorActionCallback(kotlin.jvm.functions.Function0 function0)
    {
        this.callback = function0;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        // The Boolean returned by the callback becomes the handled flag, and a non-Boolean result
        // fails the cast; for any other action the method returns false, so the TextView keeps its
        // default handling.
        kotlin.jvm.functions.Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Only unspecified and "done" actions run the callback.
        return actionId != EditorInfo.IME_ACTION_UNSPECIFIED && actionId != EditorInfo.IME_ACTION_DONE ? false : ((Boolean) callback.invoke()).booleanValue();
    }
}
