package com.brinetia.brinetia.dialogs

import android.os.Bundle
import android.view.View
import android.view.Window
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R

/**
 * Base of the dialogs shown as a whole screen (unlocks, level-ups, contest results). Once the
 * subclass has set its content, setUpButtons wires the buttons: by default the acknowledge button
 * (R.id.button) closes the dialog, then the subclass's setupButton or setupRedirectButton may take
 * it over.
 */
abstract class FullscreenDialogActivity : BrinetiaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!isFinishing) setUpButtons()
    }

    protected open fun setUpButtons() {
        setupAcknowledgeButton()
        setupButton()
        setupRedirectButton()
    }

    protected open fun setupButton() {}

    protected open fun setupRedirectButton() {}

    protected open fun setupAcknowledgeButton() {
        findViewById<View>(R.id.button)?.setOnClickListener { finish() }
    }
}
