/*
 * Holds a helper that saves the login A/B group to preferences and confirms it with a long toast.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.brinetia.common.util.storage.PrefUtils
import androidx.annotation.Keep
@Keep
class OnboardingViewModel : ViewModel() {

    companion object {

        fun setAbGroup(abGroup : Int, context : Context){
            // Runs on the main dispatcher, as Toast.makeText needs a thread with a Looper, and
            // GlobalScope keeps it running past any caller.
            GlobalScope.launch(Dispatchers.Main) {
                // The group the app reads for its login A/B test (AppManager.uniqueLoginAbGroup).
                PrefUtils.saveIntAsync(context, "login_ab_group", abGroup)

                Toast.makeText(context, "Set AB group to $abGroup", Toast.LENGTH_LONG).show()
            }
        }

    }
}
