/*
 * Shows the live icon dialog by observing the view model's icon dialog data, bound to this
 * activity's lifecycle, and passing each value to LiveIconDialogSetup.
 */
package com.brinetia.brinetia.view.activity.liveops

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveOpsDialogViewModel
import androidx.annotation.Keep
import unnamed.StoreProvider

@Keep
class LiveIconDialogActivity : ComponentActivity() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Resolved when the instance is constructed, before onCreate, from the store that
     * StoreProvider supplies.
     */
    val viewModel: LiveOpsDialogViewModel =
        ViewModelProvider(StoreProvider(2)).get(LiveOpsDialogViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.observeIconDialog().observe(
            this,
            LiveIconDialogSetup(
                this
            ).let { setup -> androidx.lifecycle.Observer { setup(it) } }
        )
    }

    override fun onPause() {
        super.onPause()
        // Turns off the transition animation on pause.
        overridePendingTransition(0, 0)
    }
}
