/*
 * A ConstraintLayout that builds an edit field with a counter of remaining characters below it,
 * aligned to the end side. The constructor reads the hint, line limit and character limit from the
 * EditCountText styleable and styles both children. It then links them in a packed vertical chain
 * and attaches a watcher that refreshes the counter and calls textChangeListener on every change.
 * The text property reads and writes the inner edit field.
 */
package com.brinetia.brinetia.fontviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.extensions.getAttrColor

class BrinetiaEditCountText : ConstraintLayout {
    private val mEditText: BrinetiaEditText
    private val mCountText: BrinetiaTextView
    var textChangeListener: (() -> Unit)? = null
    /**
     * Feeds both the length filter and the counter. With the default of 0, LengthFilter admits no
     * characters.
     */
    private var mMaxCharacters = 0

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        mEditText = BrinetiaEditText(context)
        mCountText = BrinetiaTextView(context)

        // The children are added before their params are edited because addView gives each one
        // ConstraintLayout params, which the casts below need; otherwise the casts yield null and
        // no constraints are set.
        addView(mEditText)
        addView(mCountText)

        with(context.theme.obtainStyledAttributes(attrs, R.styleable.EditCountText, 0, 0)) {
            var hint = ""
            var maxLines = 1
            try {
                // The positional indices take hint, max lines and max characters from slots 0, 2
                // and 1 of the styleable.
                hint = getString(0) ?: ""
                mMaxCharacters = getInt(2, 0)
                maxLines = getInt(1, 1)
            } finally {
                recycle()
            }

            // Generated ids let each child's constraints point at the other.
            mEditText.id = View.generateViewId()
            mEditText.hint = hint
            mEditText.setTextColor(context.getAttrColor(R.attr.colorPrimaryText))
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, EDIT_SIZE_DP)
            mEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxCharacters))
            mEditText.maxLines = maxLines
            mEditText.inputType = InputType.TYPE_CLASS_TEXT

            mCountText.id = View.generateViewId()
            // Reuses the edit field's hint color so the counter looks like secondary text.
            mCountText.setTextColor(mEditText.currentHintTextColor)
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, COUNT_SIZE_DP)
            // The counter starts at the full limit, which matches an empty field; a limit of 40
            // shows 40.
            mCountText.text = mMaxCharacters.toString()
            mCountText.maxLines = 1

            val editLayout = mEditText.layoutParams as? LayoutParams
            editLayout?.apply {
                topToTop = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                // The edit bottom tied to the counter top, plus the counter top tied to the edit
                // bottom, forms a vertical chain. CHAIN_PACKED keeps the two stacked together.
                bottomToTop = mCountText.id
                height = LayoutParams.WRAP_CONTENT
                width = LayoutParams.MATCH_CONSTRAINT
                verticalChainStyle = LayoutParams.CHAIN_PACKED
            }

            val countLayout = mCountText.layoutParams as? LayoutParams
            countLayout?.apply {
                topToBottom = mEditText.id
                endToEnd = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                height = LayoutParams.WRAP_CONTENT
                width = LayoutParams.WRAP_CONTENT
                verticalChainStyle = LayoutParams.CHAIN_PACKED
            }

            // Assigning the edited params back makes each view request a new layout with its
            // constraints.
            mEditText.layoutParams = editLayout
            mCountText.layoutParams = countLayout
        }

        attachCountListener()
    }

    private fun attachCountListener() {
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The count is the limit minus the current length, so a limit of 40 with 15
                // characters typed shows 25.
                mCountText.text = (mMaxCharacters - charSequence.length).toString()
                textChangeListener?.invoke()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * The getter falls back to an empty string. The setter goes through setText, so the watcher
     * refreshes the counter and fires textChangeListener.
     */
    var text: String
        get() = mEditText.text?.toString() ?: ""
        set(text) {
            mEditText.setText(text)
        }

    companion object {
        private const val EDIT_SIZE_DP = 14f
        private const val COUNT_SIZE_DP = 12f
    }
}
