/*
 * Connects the onboarding module's repository calls to the app's user, analytics and geo services.
 * login picks a backend by registration method. signup calls UserManager and runs its follow-up
 * steps only when the result is Success. validateRegion runs a geo check and may show blocking
 * dialogs. Captcha and username checks return fixed answers, and convertGuest does nothing.
 */
package com.brinetia.brinetia.di.config

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.util.logger.logd
import com.brinetia.brinetia.api.apis.user.OnboardingApi
import com.brinetia.brinetia.api.signup.KakaoApi
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.dialog.fraud.BrinetiaUnavailableDialog
import com.brinetia.brinetia.view.dialog.fraud.VPNDialog
import com.brinetia.onboarding.api.model.SignupUserData
import com.brinetia.onboarding.module.config.io.RepositoryProvider
import com.brinetia.onboarding.module.config.registration.RegistrationMethod

class BrinetiaRepositoryProvider : RepositoryProvider {

  override suspend fun convertGuest(
    method: RegistrationMethod,
    token: String,
    userData: SignupUserData,
  ) {
    // Nothing for now
  }

  override suspend fun getUid(context: Context): String {
    @Suppress("DEPRECATION")
    return UserManager.getCachedUidAsync(context).apply {
      // An empty UID is only logged and is still returned to the caller.
      if (isEmpty()) logd("Empty UID when initializing onboarding")
    }
  }

  override suspend fun isCaptchaRequired(username: String, password: String) = false

  override suspend fun isUsernameAvailable(username: String) = true

  @Suppress("DEPRECATION")
  override suspend fun login(
    context: Context,
    method: RegistrationMethod,
    token: String,
    refreshToken: String,
    username: String,
    password: String,
  ): ResultWrapper<*> {
    // The when is used as a value, so it must cover every RegistrationMethod, and a new method
    // needs a branch here.
    return when (method) {
      RegistrationMethod.GOOGLE -> UserManager.loginWithGoogleAsync(context, token)
      RegistrationMethod.FACEBOOK -> UserManager.loginWithFacebookAsync(context, token)
      RegistrationMethod.KAKAO -> KakaoApi.loginWithKakao(context, token, refreshToken)
      RegistrationMethod.GUEST -> throw NotImplementedError()
      RegistrationMethod.PASSWORD -> UserManager.loginWithUsername(context, username, password)
    }
  }

  @Suppress("DEPRECATION")
  override suspend fun signup(
    context: Context,
    method: RegistrationMethod,
    userData: SignupUserData,
  ): ResultWrapper<*> {
    val result = UserManager.signupAsync(
      context,
      userData.toUser(),
      method.oldMethodName,
      userData.token ?: ""
    )
    // The result is returned unchanged either way; analytics, the saved flag and the clearHexUser
    // call happen only on Success.
    if (result is ResultWrapper.Success) {
      Analytics.logEventFB("fb_mobile_complete_registration")
      Analytics.logEvent("USER_SIGNUP", UserManager.getSignupAnalyticsBundle(method.oldMethodName, "onboarding_config"))
      // Stores 1 under this exact key text, so any reader must use the identical string.
      PrefUtils.saveInt("The user has an account now.", 1)

      val databricksApi = UserDataRepository(context)
      databricksApi.clearHexUser()
    }
    return result
  }

  override suspend fun validateRegion(context: Context): Boolean {
    // The region counts as valid unless an Error matches a dialog rule; Success and unmatched
    // errors return true.
    var valid = true
    when (val result = OnboardingApi(context).checkGeoAsync()) {
      is ResultWrapper.Error -> {
        // The two checks run independently, so both dialogs can show for one error. A null code is
        // checked as 0.
        if (BrinetiaUnavailableDialog.shouldShow(result.domain, result.code ?: 0)) {
          valid = false
          BrinetiaUnavailableDialog(context, result.message).show()
        }
        if (VPNDialog.shouldShow(result.domain, result.code ?: 0)) {
          valid = false
          VPNDialog(context).show()
        }
      }
      is ResultWrapper.Success -> {
        // Valid
      }
    }
    return valid
  }
}
