/*
 * Shows a three-option gender picker dialog. Tapping an option highlights it, greys the other two,
 * stores its constant, reports it to the host's GenderPickerListener and dismisses the dialog.
 * Cancelling reports cancelGender instead. The calls must come in order: onAttach sets the
 * listener, and onCreateDialog assigns activity and rootView before bindViews and the click
 * handlers read them. The companion maps the same constants to string resources so other screens
 * can display a stored gender.
 */
package com.brinetia.brinetia.view.fragment.signUp

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.interfaces.GenderPickerListener

class GenderPickerDialogFragment : DialogFragment() {
    private var listener: GenderPickerListener? = null
    private lateinit var activity: Activity
    private lateinit var rootView: View

    /**
     * 0 means nothing has been picked yet; the options set 1 to 3.
     */
    private var selectedGender = 0

    private fun bindViews() {
        val femaleTextView = rootView.findViewById<TextView>(R.id.gender_female)
        val maleTextView = rootView.findViewById<TextView>(R.id.gender_male)
        val otherTextView = rootView.findViewById<TextView>(R.id.gender_other)

        femaleTextView.text = getString(R.string.gender_female)
        maleTextView.text = getString(R.string.gender_male)
        otherTextView.text = getString(R.string.gender_other)

        // The tapped view comes first, then the two views to grey; the order within the grey pair
        // makes no difference.
        setupOption(femaleTextView, maleTextView, otherTextView, FEMALE)
        setupOption(maleTextView, femaleTextView, otherTextView, MALE)
        setupOption(otherTextView, femaleTextView, maleTextView, OTHER)
    }

    private fun notifyGenderSelected() {
        // Guards against reporting the unset value 0; with the current handlers it is always 1 to
        // 3 here.
        if (selectedGender != 0) {
            listener?.setGender(selectedGender)
        }
    }

    private fun setupOption(
        whiteView: TextView,
        greyView1: TextView,
        greyView2: TextView,
        value: Int
    ) {
        whiteView.setOnClickListener {
            whiteView.setTextColor(activity.getAttrColor(R.attr.colorAccent))
            greyView1.setTextColor(activity.getAttrColor(R.attr.altDialogUnfocusedText))
            greyView2.setTextColor(activity.getAttrColor(R.attr.altDialogUnfocusedText))

            selectedGender = value

            notifyGenderSelected()
            // A plain dismiss does not trigger onCancel, so a tap yields setGender but never
            // cancelGender.
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host does not implement the interface, picks and cancels are logged once here and
        // then dropped.
        listener = if (context is GenderPickerListener) {
            context
        } else {
            Log.e("GenderPicker", "onAttach: Activity does not implement GenderPickerListener interface")
            null
        }
    }

    /**
     * Runs on back press or an outside touch, not on the dismiss after a tap.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.cancelGender()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must be assigned before bindViews, because the click handlers read it when they
        // recolour.
        activity = requireActivity()
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.LightDialogStyle)
        builder.setTitle(getString(R.string.input_gender_description))

        val inflater = activity.layoutInflater
        // The parent is null because the AlertDialog supplies the container when it shows the
        // view.
        rootView = inflater.inflate(R.layout.dialog_gender, null)
        builder.setView(rootView)
        bindViews()
        return builder.create()
    }

    override fun onStart() {
        super.onStart()

        // The ?. calls make this a no-op when there is no dialog or no positive button.
        val d = dialog as AlertDialog?
        d?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(activity.getAttrColor(R.attr.colorAccent))
    }

    companion object {
        const val MALE = 1
        const val FEMALE = 2
        const val OTHER = 3

        /**
         * For example, MALE with capitalize true gives gender_male_caps. An unknown value such as
         * 0 logs an analytics event and falls back to R.string.empty_string.
         */
        private fun getGenderStringResId(gender: Int, capitalize: Boolean): Int {
            return when (gender) {
                MALE -> if (capitalize) {
                    R.string.gender_male_caps
                } else {
                    R.string.gender_male
                }
                FEMALE -> if (capitalize) {
                    R.string.gender_female_caps
                } else {
                    R.string.gender_female
                }
                OTHER -> if (capitalize) {
                    R.string.other
                } else {
                    R.string.gender_other
                }
                else -> {
                    Analytics.logEvent("GENDER_DIALOG_IMPOSSIBLE_CHOICE")
                    R.string.empty_string
                }
            }
        }

        fun getTranslatedGender(context: Context, gender: Int, capitalize: Boolean): String {
            return context.getString(getGenderStringResId(gender, capitalize))
        }
    }
}
