/*
 * Shows a gender chooser as an AlertDialog with three tappable text options. A tap highlights the
 * chosen text, stores its constant, reports it to the host's GenderPickerListener and closes the
 * dialog. Cancelling reports cancelGender instead. Static helpers map the constants to localized
 * labels.
 */
package com.brinetia.brinetia.profile.create.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.extensions.ContextKt;

public class GenderPickerDialogFragment extends DialogFragment{

    private Activity context;
    private GenderPickerListener listener;
    /**
     * Zero until an option is tapped, and zero never reaches the listener.
     */
    private int choice;

    private View root;

    /**
     * Stored gender codes; the label lookup recognizes only these three values.
     */
    public static final int FEMALE = 2;
    public static final int MALE = 1;
    public static final int OTHER = 3;

    /**
     * Any other code logs an analytics event and maps to an empty-string resource instead of
     * failing.
     */
    public static int genderToStringId(int t){
        int resID;
        switch(t){
            case FEMALE:
                resID = R.string.gender_female;
                break;
            case MALE:
                resID = R.string.gender_male;
                break;
            case OTHER:
                resID = R.string.gender_other;
                break;
            default:
                Analytics.INSTANCE.logEvent("GENDER_DIALOG_IMPOSSIBLE_CHOICE");
                resID = R.string.empty_string;
                break;
        }
        return resID;
    }

    public static String getTranslatedGender(Context c, int gender){
        return c.getString(genderToStringId(gender));
    }

    /**
     * Each option gets a click handler that is also given the two other options, so it can dim
     * them.
     */
    private void initLayout(){
        final TextView female = root.findViewById(R.id.gender_female);
        final TextView male = root.findViewById(R.id.gender_male);
        final TextView other = root.findViewById(R.id.gender_other);

        female.setText(getString(R.string.gender_female));
        male.setText(getString(R.string.gender_male));
        other.setText(getString(R.string.gender_other));

        setChoiceClick(female, male, other, FEMALE);
        setChoiceClick(male, female, other, MALE);
        setChoiceClick(other, female, male, OTHER);

    }

    /**
     * Skips reporting when no option has been chosen or no host listener is attached.
     */
    private void onGenderClick(){
        if(choice != 0 && listener != null){
            listener.setGender(choice);
        }
    }

    /**
     * The tap recolors all three texts, records the gender, notifies the listener and then
     * dismisses, so selecting a gender needs one tap.
     */
    private void setChoiceClick(final TextView selected, final TextView other1, final TextView other2, final int gender){
        selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected.setTextColor(ContextKt.getAttrColor(context, R.attr.dialogInfo));
                other1.setTextColor(ContextKt.getAttrColor(context, R.attr.altDialogUnfocusedText));
                other2.setTextColor(ContextKt.getAttrColor(context, R.attr.altDialogUnfocusedText));

                choice = gender;
                onGenderClick();
                dismiss();
            }
        });
    }

    /**
     * When the host is not a GenderPickerListener, both callbacks are dropped.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Verify that the host activity implements the callback interface
        if (context instanceof GenderPickerListener) {
            // Keep the host as the listener so we can send events to it
            listener = (GenderPickerListener) context;
        } else {
            // Log an error if the host does not implement the interface
            Log.e("GenderPicker", "onAttach: Activity does not implement GenderPickerListener interface");
            listener = null;
        }
    }

    /**
     * Runs on back or outside touch; a tap on an option dismisses the dialog instead, which does
     * not reach here.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if(listener != null){
            listener.cancelGender();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Context must be set before initLayout, whose click handlers read theme colors through
        // it.
        context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LightDialogStyle)
                .setTitle(getString(R.string.input_gender_description));

        root = context.getLayoutInflater().inflate(R.layout.dialog_gender, null);
        builder.setView(root);

        initLayout();

        Dialog dialog = builder.create();

        return dialog;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Recolors the dialog's positive button with the theme's dialogInfo color.
     */
    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextKt.getAttrColor(context, R.attr.dialogInfo));
    }
}
