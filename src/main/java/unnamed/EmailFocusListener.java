/*
 * Changes an email field's background on each focus change, choosing a theme attribute from focus
 * and content state and resolving it through the field's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.text.editText.EmailEditText;
import kotlin.jvm.internal.Intrinsics;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final EmailEditText editText;

    public EmailFocusListener(EmailEditText emailEditText) {
        this.editText = emailEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EmailEditText field = this.editText;
        Intrinsics.checkNotNullParameter(field, "this$0");
        // While backgroundLocked is set, focus changes leave the background as it is.
        if (field.backgroundLocked) {
            return;
        }
        // Focus wins over content: a focused field gets the focused attribute even when it has
        // text; when unfocused, hasText picks active and an empty field gets empty.
        int attr;
        if (hasFocus) {
            attr = R.attr.signup_text_entry_focused;
        } else if (field.hasText) {
            attr = R.attr.signup_text_entry_active;
        } else {
            attr = R.attr.signup_text_entry_empty;
        }
        Context context = field.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The resolved value is used as a resource id for the background.
        field.setBackgroundResource(ThemeResources.resolveAttribute(attr, context));
    }
}
