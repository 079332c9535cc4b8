package com.brinetia.brinetia.sheets

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.views.InterceptConstraintLayout

/**
 * [GenericBottomSheet] implements some general functionality
 * to be shared by all bottom sheets
 */
abstract class GenericBottomSheet: BottomSheetDialogFragment() {

    /**
     * Layout resource inflated by onCreateView; every subclass must supply one.
     */
    protected abstract val layout: Int
    protected open val allowScroll: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is read once at creation; a theme change while the sheet is open does not
        // restyle it.
        val styleId =
            if (AppManager.isLightTheme()) R.style.WideDialogLight
            else R.style.WideDialog

        setStyle(STYLE_NORMAL, styleId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The super view is discarded; only the subclass layout is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event name is the concrete subclass name plus a suffix, so renaming a subclass
        // changes its analytics names.
        Analytics.logEvent(javaClass.simpleName, "_DESTROY", activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Analytics.logEvent(javaClass.simpleName, "_PAUSE", activity)
    }

    override fun onResume() {
        super.onResume()
        // Logged as "_RESUME" on every resume, paired with the "_PAUSE" log in onPause.
        Analytics.logEvent(javaClass.simpleName, "_RESUME", activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logEvent(javaClass.simpleName, "_CREATE", activity)

        setCancelable(true)

        // Blocks outside-tap cancel while a touch is in progress on the parent layout and
        // re-enables it once that touch ends or is cancelled.
        view.findViewById<InterceptConstraintLayout?>(R.id.parent)?.run {
            setDispatchTouchEventListener {
                when (it.actionMasked) {
                    MotionEvent.ACTION_DOWN -> setCancelable(false)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setCancelable(true)
                }
            }
        }

        // Returning false leaves the drag handling to the sheet; this only turns cancel back on.
        view.findViewById<View?>(R.id.drag_bar)?.setOnTouchListener { _, _ ->
            setCancelable(true)
            false
        }

        // Only the back key's release dismisses; consuming it stops the default cancel from also
        // running.
        dialog?.setOnKeyListener { _, keyCode, event ->
            val closing = event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK

            if (closing) {
                dismiss()
            }

            closing
        }
    }

    /**
     * The [GenericBottomSheet.show]
     * method will re-implement
     * the default functionality
     * of the contract .show()
     * method
     *
     * @param activity brinetia
     * activity that the sheet
     * is attached to
     * @param bundle optional data
     * to be parsed into the sheet
     * that is being shown
     */
    fun show(activity: BrinetiaActivity, bundle: Bundle? = null) {
        Analytics.logEvent(javaClass.simpleName, "_DIALOG_SHOW", activity)

        // Arguments must be set before show() commits the fragment transaction.
        arguments = bundle
        show(activity.supportFragmentManager, null)
    }
}
