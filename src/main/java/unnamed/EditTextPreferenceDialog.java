/*
 * Dialog fragment that edits a preference's text. On creation the text comes from saved state or
 * from the preference; it is shown in the dialog's EditText with the cursor at the end, and is
 * written back to the preference only when the dialog closes with a positive result.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.EditTextPreference;

@Deprecated
public class EditTextPreferenceDialog extends androidx.preference.PreferenceDialogFragmentCompat {
    public EditText editText;
    public CharSequence text;

    @Override
    protected final void onBindDialogView(View view) {
        super.onBindDialogView(view);
        this.editText = (EditText)view.findViewById(android.R.id.edit);
        EditText input = this.editText;
        // The dialog layout must provide android:id/edit, or binding fails with
        // IllegalStateException.
        if(this.editText == null) {
            throw new IllegalStateException("Dialog view must contain an EditText with id @android:id/edit");
        }
        input.requestFocus();
        input.setText(this.text);
        TextView textView = this.editText;
        // Places the cursor after the last character.
        this.editText.setSelection(textView.getText().length());
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        // A negative result, such as cancel or dismiss, writes nothing.
        if(positiveResult) {
            String value = this.editText.getText().toString();
            ((EditTextPreference)this.a()).getClass();
            ((EditTextPreference)this.a()).q(value);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the fragment is being recreated, so the saved text is used
        // instead of the preference's current value.
        if(bundle != null) {
            this.text = bundle.getCharSequence("EditTextPreferenceDialogFragment.text");
        } else {
            this.text = ((EditTextPreference)this.a()).getText();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The key must match the one read in onCreate for the text to survive recreation.
        bundle.putCharSequence("EditTextPreferenceDialogFragment.text", this.text);
    }
}
