/*
 * Forwards each call unchanged to the matching AutofillValue or ViewStructure method, holding no
 * state and adding no checks.
 */
package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

/**
 * Stub class to perform conditionally-sensitive actions.
 */
internal object AutofillHelper {
    fun isDate(value: AutofillValue) = value.isDate()

    fun isList(value: AutofillValue) = value.isList()

    fun isText(value: AutofillValue) = value.isText()

    fun isToggle(value: AutofillValue) = value.isToggle()

    fun getAutofillId(structure: ViewStructure): AutofillId? = structure.getAutofillId()

    /**
     * AutofillValue.getTextValue throws IllegalStateException for a non-text value, so callers
     * should confirm isText first.
     */
    fun getTextValue(value: AutofillValue): CharSequence = value.getTextValue()

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>)
        = structure.setAutofillHints(hints)

    fun setAutofillId(structure: ViewStructure,
                      parent: AutofillId,
                      viewId: Int)
        = structure.setAutofillId(parent, viewId)

    fun setAutofillType(structure: ViewStructure, type: Int)
        = structure.setAutofillType(type)
}
