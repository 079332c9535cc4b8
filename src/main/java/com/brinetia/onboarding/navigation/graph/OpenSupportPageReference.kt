/*
 * Turns the support-page navigator into a plain (Context, String) function that passes both
 * arguments unchanged to openSupportPage.
 */
package com.brinetia.onboarding.navigation.graph

import android.content.Context
import unnamed.SupportPageNavigator

internal class OpenSupportPageReference(
    private val navigator: SupportPageNavigator
): (Context, String) -> Unit {
    override fun invoke(context: Context,SupportDestName: String) {
        navigator.openSupportPage(context, SupportDestName)
    }

}
