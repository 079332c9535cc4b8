/*
 * Hosts the easter egg dialog by collecting the view model's incomplete egg dialog flow for as
 * long as the activity's lifecycle scope lives. Each emitted value goes to a collector that either
 * renders it or finishes the activity.
 */
package com.brinetia.brinetia.view.activity.liveops

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel
import kotlinx.coroutines.launch
import androidx.annotation.Keep

@Keep
class EasterEggDialogActivity : ComponentActivity() {

    companion object {
        const val defaultValue = 0
    }

    val viewModel by viewModels<EasterEggViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            viewModel.incompleteEggDialog.collect(EasterEggDialogCollector(this@EasterEggDialogActivity))
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops the transition animation when the activity leaves the foreground.
        overridePendingTransition(0, 0)
    }
}
