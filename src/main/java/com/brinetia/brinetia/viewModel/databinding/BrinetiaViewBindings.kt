/*
 * Data-binding adapters that let layouts set custom attributes on image views, the country picker,
 * custom buttons, the loader and the checkbox; data binding calls the matching function with the
 * view and the bound value. loadActivated and loadDeactivated are each declared for
 * PressableButton and ShrinkableBrinetiaButton, and the view's type picks the function. Within
 * each pair the two differ only in the Boolean given to removeLoad.
 */
package com.brinetia.brinetia.viewModel.databinding

import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

import com.hbb20.CountryCodePicker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.controller.checkBox.BrinetiaCheckbox
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.strings.StringHelper

@BindingAdapter("countrySelection")
fun countrySelection(ccp: CountryCodePicker, countries: String) {
    ccp.setCustomMasterCountries(countries)
}

@BindingAdapter("imageUrl")
fun imageUrl(imageView: ImageView, imageUrl: String) {
    ImageHelper.displayImageFromUrl(imageUrl, imageView)
}

@BindingAdapter("loadActivated")
fun loadActivated(button: PressableButton, show: Boolean) {
    // Hiding the load passes true to removeLoad, where loadDeactivated passes false.
    if (show) button.addLoad() else button.removeLoad(true)
}

@BindingAdapter("loadDeactivated")
fun loadDeactivated(button: PressableButton, show: Boolean) {
    if (show) button.addLoad() else button.removeLoad(false)
}

@BindingAdapter("pressableButtonText")
fun pressableButtonText(button: PressableButton, text: String) {
    button.setMainString(text)
}

@BindingAdapter("show")
fun show(loaderView: LoaderView, show: Boolean) {
    // Showing is only scheduled, while hiding is called at once.
    if (show) loaderView.scheduleShow() else loaderView.hide()
}

@BindingAdapter("checkboxTermsText")
fun typesetTerms(checkbox: BrinetiaCheckbox, @StringRes termsText: Int) {
    // The attribute takes a string resource id, which is typeset into the checkbox's text view
    // with the theme's accent color.
    StringHelper.typesetTermsAndPrivacy(checkbox.context, checkbox.textView, termsText, R.attr.colorAccent)
}

/**
 * Same attribute name as for PressableButton; this overload applies to ShrinkableBrinetiaButton
 * views.
 */
@BindingAdapter("loadActivated")
fun loadActivated(button: ShrinkableBrinetiaButton, show: Boolean) {
    if (show) button.addLoad() else button.removeLoad(true)
}

@BindingAdapter("loadDeactivated")
fun loadDeactivated(button: ShrinkableBrinetiaButton, show: Boolean) {
    // Passes false to removeLoad, the only difference from loadActivated above.
    if (show) button.addLoad() else button.removeLoad(false)
}
