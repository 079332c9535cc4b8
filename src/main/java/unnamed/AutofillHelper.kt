package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

/**
 * Stub class to perform conditionally-sensitive actions.
 */
@RequiresApiLevel
internal object AutofillHelper {
    /**
     * Each call is kept in a separate, non-inlined method so that API-level-specific autofill
     * classes are only referenced when this object is used.
     */
    @NotInlined
    @RequiresApiLevel
    fun isDate(value: AutofillValue) = value.isDate()

    @NotInlined
    @RequiresApiLevel
    fun isList(value: AutofillValue) = value.isList()

    @NotInlined
    @RequiresApiLevel
    fun isText(value: AutofillValue) = value.isText()

    @NotInlined
    @RequiresApiLevel
    fun isToggle(value: AutofillValue) = value.isToggle()

    @NotInlined
    @RequiresApiLevel
    fun getAutofillId(structure: ViewStructure): AutofillId? = structure.getAutofillId()

    /**
     * Throws IllegalStateException on a value that is not text, so check isText before calling.
     */
    @NotInlined
    @RequiresApiLevel
    fun getTextValue(value: AutofillValue): CharSequence = value.getTextValue()

    /**
     * The hints array is spread into the platform's varargs parameter.
     */
    @NotInlined
    @RequiresApiLevel
    fun setAutofillHints(structure: ViewStructure, hints: Array<String>)
        = structure.setAutofillHints(*hints)

    /**
     * Identifies a virtual child by its parent's autofill id together with a virtual view id.
     */
    @NotInlined
    @RequiresApiLevel
    fun setAutofillId(structure: ViewStructure,
                      parent: AutofillId,
                      viewId: Int)
        = structure.setAutofillId(parent, viewId)

    @NotInlined
    @RequiresApiLevel
    fun setAutofillType(structure: ViewStructure, type: Int)
        = structure.setAutofillType(type)
}
