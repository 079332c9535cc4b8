/*
 * Declares one hook that sets up a terms view for a given reward.
 */
package com.brinetia.brinetia.viewModel.interfaces.signUp

import android.content.Context
import android.view.View
import com.brinetia.brinetia.model.models.reward.Reward

interface TermsAndConditions {
    fun setUpTermsAndConditions(context: Context, reward: Reward, termsView: View)
}
