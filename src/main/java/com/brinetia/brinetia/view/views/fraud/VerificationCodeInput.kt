/*
 * Shows six square numeric entry fields in one row, with a short dash between the third and
 * fourth, and exposes their combined text as a code. The init block adds all views, links each
 * field to its neighbours through ConstraintLayout constraints, gives each field a reference to
 * the one before it, and attaches a VerificationCodeWatcher that receives this layout, the field
 * and its index. Each field wraps its input connection so that a delete key pressed on an empty
 * field moves focus back to the previous field.
 */
package com.brinetia.brinetia.view.views.fraud

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.content.ContextCompat

import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.R

import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.createDrawable
import unnamed.VerificationCodeWatcher

@Keep
class VerificationCodeInput(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs){

    var codeChangeListener: ((String)->Unit)? = null

    /**
     * Separator that sits between fields 2 and 3 (zero-based). Its id is generated so that those
     * fields can constrain to it.
     */
    val dashView: View = View(context).apply {
        id = View.generateViewId()
        setBackgroundColor(ContextCompat.getColor(context, R.color.greyB8))
    }

    /**
     * The six fields get generated ids so that the constraints set in init can refer to their
     * neighbours by id.
     */
    val inputViews: List<CodeInputField> = ArrayList<CodeInputField>(6).apply {
        for(i in 0 until 6) {
            add(CodeInputField(context).apply {
                id = View.generateViewId()
                background = context.createDrawable(R.drawable.rounded_square_grey)
                gravity = Gravity.CENTER
                inputType = InputType.TYPE_CLASS_NUMBER
                setPadding(0,0,0,0)
            })
        }
    }

    init {
        addView(dashView)
        inputViews.forEach { addView(it) }
        // A width and height of 0 with ratio "H,1:1" makes the height follow the width, so each
        // field is a square whose size comes from the horizontal constraints. The top and bottom
        // constraints centre each field vertically.
        inputViews.forEachIndexed { index, textView ->
            textView.layoutParams = (textView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = 0
                width = 0
                dimensionRatio = "H,1:1"
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                // Fields 0 and 5 anchor to the parent's start and end, fields 2 and 3 border the
                // dash, and fields 1 and 4 fall to the else branch. Field 5 gets no end margin, so
                // it sits flush against the parent's end.
                when(index){
                    0 -> {
                        startToStart = PARENT_ID
                        endToStart = inputViews[index + 1].id
                        marginEnd = ScreenUtils.getPixels(context, 14)
                    }
                    2 -> {
                        startToEnd = inputViews[index - 1].id
                        endToStart = dashView.id
                        marginEnd = ScreenUtils.getPixels(context, 14)
                    }
                    3 -> {
                        startToEnd = dashView.id
                        endToStart = inputViews[index + 1].id
                        marginEnd = ScreenUtils.getPixels(context, 14)
                    }
                    5 -> {
                        startToEnd = inputViews[index - 1].id
                        endToEnd = PARENT_ID
                    }
                    else -> {
                        startToEnd = inputViews[index - 1].id
                        endToStart = inputViews[index + 1].id
                        marginEnd = ScreenUtils.getPixels(context, 14)
                    }
                }
            }
        }
        // Its start and end match the end of field 2 and the start of field 3, which join the dash
        // into the row between them.
        dashView.layoutParams = (dashView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = ScreenUtils.getPixels(context, 2)
            width = ScreenUtils.getPixels(context, 12)
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
            startToEnd = inputViews[2].id
            endToStart = inputViews[3].id
            marginEnd = ScreenUtils.getPixels(context, 14)
        }
        // Field 0 gets no previous field, so a delete on it while empty only passes the key on.
        inputViews.forEachIndexed { index, textView ->
            if(index > 0) {
                textView.previous = inputViews[index - 1]
            }
        }
        inputViews.forEachIndexed { index, textView ->
            textView.addTextChangedListener(VerificationCodeWatcher(
                this@VerificationCodeInput,
                textView,
                index
            ))
        }
    }

    /**
     * The fields are joined in order, and empty ones add nothing, so "1", "2", "", "4", "", ""
     * gives "124". reduce needs a non-empty list, which holds because init always creates six
     * fields.
     */
    val code: String
        get() = inputViews.map { it.text.toString() }.reduce { acc, s -> "$acc$s"}

    @Keep
    class CodeInputField(context: Context): BrinetiaEditText(context, null) {
        var previous: CodeInputField? = null
        /**
         * Placing the cursor after the existing text means the next delete removes that field's
         * last digit.
         */
        fun focusAtEnd(){
            requestFocus()
            setSelection((text?.toString() ?: "").length)
        }

        override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
            return CodeInputConnection(super.onCreateInputConnection(outAttrs), this, previous)
        }
    }

    /**
     * Only sendKeyEvent is intercepted. The event is always forwarded to the wrapped connection,
     * so the focus change does not consume the key press.
     */
    class CodeInputConnection(connection: InputConnection?, private val currentView: CodeInputField, private val previousView: CodeInputField?)
        : InputConnectionWrapper(connection, true) {
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Backspace on an empty field moves focus to the previous field
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL && currentView.text.toString().isEmpty()) {
                // This is null for the first field, so nothing moves there.
                previousView?.focusAtEnd()
            }
            return super.sendKeyEvent(event)
        }
    }
}
