/*
 * Suspends while the view model requests a phone code for the picker's full number and country.
 * After that it passes phoneInputButtonEnabled to the button.
 */
package com.brinetia.brinetia.view.activity.fraud

import com.hbb20.CountryCodePicker
import com.brinetia.brinetia.component.controller.button.PressableButton

internal suspend fun PhoneInputCoroutine(activity: PhoneInputActivity, ccp: CountryCodePicker, btn: PressableButton) {
    activity.viewModel().requestPhoneCode(ccp.context, ccp.fullNumber, ccp.selectedCountryNameCode, true)
    activity.viewModel().phoneInputButtonEnabled.also { btn.updateEnabled(it) }
}
