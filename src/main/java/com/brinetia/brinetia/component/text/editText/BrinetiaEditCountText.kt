/*
 * A compound view that stacks a text field over a small counter inside a ConstraintLayout. The
 * init block adds both children and reads hint, maximum lines and maximum length from the
 * EditCountText styleable. It then styles the children, chains them vertically and finally
 * attaches a CountTextWatcher that is given this whole view. The text property reads and writes
 * straight through to the inner field.
 */
package com.brinetia.brinetia.component.text.editText

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import unnamed.CountTextWatcher
import unnamed.ThemeAttrs

class BrinetiaEditCountText(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Read from the layout attributes. A value of 0 means no length filter is installed, and the
     * counter starts out showing this number.
     */
    var maxLength: Int = 0
    val editText = BrinetiaEditText(context)
    val countText = BrinetiaTextView(context)
    var text: String
        get() = editText.text?.toString() ?: ""
        set(value) { editText.setText(value) }
    var textChangeListener: (() -> Unit)? = null

    init {
        addView(editText)
        addView(countText)

        var hint: String
        var maxLines: Int
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EditCountText,
            0, 0
        ).run {
            // The try/finally recycles the TypedArray even if reading a value throws. The hint
            // defaults to empty and maxLines defaults to 1 when the attribute is absent.
            try {
                hint = getString(0) ?: ""
                maxLength = getInt(2, 0)
                maxLines = getInt(1, 1)
            } finally {
                recycle()
            }
        }

        editText.apply {
            id = View.generateViewId()
            setHint(hint)
            setTextColor(ThemeAttrs.getColor(context, R.attr.colorPrimaryText))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            if (maxLength > 0) filters = arrayOf(InputFilter.LengthFilter(maxLength))
            setMaxLines(maxLines)
            inputType = InputType.TYPE_CLASS_TEXT
        }

        countText.apply {
            id = View.generateViewId()
            // Takes the field's hint colour, so the counter matches the hint's styling.
            setTextColor(editText.currentHintTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setText(maxLength.toString())
            setMaxLines(1)
        }

        // addView gave each child ConstraintLayout default params, so the cast normally succeeds.
        // The field spans the full width (a width of 0 fills its start and end constraints) and
        // heads a packed vertical chain whose lower link is the counter.
        val editParams = editText.layoutParams as? ConstraintLayout.LayoutParams
        editParams?.let {
            it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            it.bottomToTop = countText.id
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = 0
            it.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }

        val countParams = countText.layoutParams as? ConstraintLayout.LayoutParams
        // The counter closes the chain at the parent's bottom. It is pinned only at the end side,
        // so it sits end-aligned under the field.
        countParams?.let {
            it.topToBottom = editText.id
            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }

        // Reassigning the params makes the changed constraints take effect.
        editText.layoutParams = editParams
        countText.layoutParams = countParams

        editText.addTextChangedListener(CountTextWatcher(this))
    }

    class EmptyMarker
}
