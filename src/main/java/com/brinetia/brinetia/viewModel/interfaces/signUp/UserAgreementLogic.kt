/*
 * Contract for handling agreement: implementers keep a local user and an agreePressed flag and
 * react to an agree-button click, with an optional onSuccess callback.
 */
package com.brinetia.brinetia.viewModel.interfaces.signUp

import android.content.Context
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.models.user.User

interface UserAgreementLogic {
    var localUser: User
    var agreePressed: Boolean

    fun onUserAgreeClick(mContext: Context, agreeButton: PressableButton, onSuccess: (() -> Unit)? = null)
}
