package com.brinetia.brinetia.component.dialog.abstracts

import android.os.Bundle
import android.view.View
import android.view.Window
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity

/**
 * Base of the dialogs shown as a whole screen (unlocks, level-ups, contest and daily play
 * results). Once the subclass has set its content, setupButtons wires the buttons; by default the
 * acknowledge button (R.id.button) closes the dialog.
 */
abstract class FullscreenDialogActivity : BrinetiaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!isFinishing) setupButtons()
    }

    protected open fun setupButtons() {
        setupListeners()
    }

    protected open fun setupListeners() {
        findViewById<View>(R.id.button)?.setOnClickListener { finish() }
    }
}
