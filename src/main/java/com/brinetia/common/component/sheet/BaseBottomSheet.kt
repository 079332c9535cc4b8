/*
 * A bottom-sheet dialog fragment base that inflates a subclass-supplied layout and logs lifecycle
 * events under the concrete class's simple name. onCreate captures the context and applies the
 * background. onViewCreated makes the sheet cancelable and installs a back-key handler that logs
 * and dismisses. show skips a finishing activity or a duplicate tag, commits allowing state loss
 * and logs whether showing succeeded.
 */
package com.brinetia.common.component.sheet

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinetia.common.extension.logEvent

abstract class BaseBottomSheet : BottomSheetDialogFragment()
{
    // region Variables
    protected lateinit var safeContext: Context
    protected open val allowScroll: Boolean = false
    // endregion

    // region Abstract Methods
    @LayoutRes
    protected abstract fun getLayout(): Int
    // endregion

    companion object
    {
        // An anonymous sheet whose layout resource stays 0, with a no-op background hook and an
        // empty arguments bundle.
        fun createInstance(): BaseBottomSheet = object : BaseBottomSheet() {
            @LayoutRes
            private var layoutRes: Int = 0

            @LayoutRes override fun getLayout(): Int = layoutRes
            override fun setTransparentBackground() {}
        }.apply { arguments = Bundle() }
    }

    // region Methods
    protected open fun getAnalyticsBundle(): Bundle? = Bundle()

    /**
     * Only the back key's ACTION_UP is consumed, so the key-down event and other keys return false
     * and pass through. A key press therefore logs and dismisses once, not twice.
     */
    private fun handleBackKey(sheet: BaseBottomSheet, di: DialogInterface, i: Int, event: KeyEvent): Boolean =
        sheet.let {
            if (event.action != KeyEvent.ACTION_UP || i != KeyEvent.KEYCODE_BACK) false
            else {
                it.context?.logEvent(it.javaClass.simpleName, "_DIALOG_NEGATIVE")
                it.dismiss()
                true
            }
        }

    protected abstract fun setTransparentBackground()
    // endregion

    // region Observed Methods
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // safeContext is set only here, so subclasses must not read it before onCreate.
        safeContext = requireContext()
        setTransparentBackground()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
        ): View
    {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the dialog places the returned view itself. The superclass
        // result is discarded.
        return inflater.inflate(getLayout(),
            container,
            false)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        context?.logEvent(this.javaClass.simpleName, "_DESTROY")
    }

    override fun onPause()
    {
        super.onPause()
        context?.logEvent(this.javaClass.simpleName, "_PAUSE")
    }

    override fun onResume()
    {
        super.onResume()
        context?.logEvent(this.javaClass.simpleName, "_RESUME")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        context?.logEvent(this.javaClass.simpleName, "_CREATE")
        isCancelable = true
        // The listener is set here because the dialog exists only after the view has been created.
        dialog?.setOnKeyListener { di, i, event -> handleBackKey(this, di, i, event) }
    }

    override fun show(fragmentManager: FragmentManager, tag: String?)
    {
        val activity = context as? Activity
        if (activity?.isFinishing == true) return
        // An existing fragment with the same tag means the sheet is already shown, so a second
        // call does nothing.
        if (fragmentManager.findFragmentByTag(tag) != null) return
        try {
            fragmentManager.beginTransaction().apply {
                add(this@BaseBottomSheet, tag)
                commitAllowingStateLoss()
            }
            context?.logEvent(this.javaClass.simpleName, "_DIALOG_SHOW", getAnalyticsBundle())
        } catch (ex: IllegalStateException) {
            context?.logEvent(this.javaClass.simpleName, "_DIALOG_SHOW_EX", getAnalyticsBundle())
        }
    }

    /**
     * Using the class name as the tag means each sheet class shows at most one instance at a time
     * in a given manager.
     */
    fun show(context: FragmentActivity) = show(context.supportFragmentManager, this.javaClass.simpleName)
    // endregion
}
