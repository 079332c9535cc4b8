/*
 * Runs the signup flow across its screens. A social button turns on its loading flag, runs the
 * provider SDK and backend login, and handleLoginResult then does one of three things. A list
 * answer keeps the method, token, email and country and sets Authenticated(Signup); a model answer
 * reports a login for an existing account; an error is reported. storeDemographics keeps the
 * birthday and gender, and signUpNewUser sends every kept field with the consent flag to the
 * repository, reporting progress in uiState. Three Compose states are kept apart:
 * signupScreenState for the buttons and auth result, uiState for account creation, and
 * permissionsGrantedState for permissions.
 */
package com.brinetia.onboarding.viewModel

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.common.util.localization.Localization
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.onboarding.api.model.Birthday
import com.brinetia.common.model.models.user.Gender
import com.brinetia.onboarding.api.model.SignupUserData
import com.brinetia.onboarding.authentication.FacebookAuthenticator
import com.brinetia.onboarding.authentication.FacebookAuthenticatorImpl
import com.brinetia.onboarding.authentication.GoogleAuthenticator
import com.brinetia.onboarding.authentication.GoogleAuthenticatorImpl
import com.brinetia.onboarding.authentication.KakaoAuthenticator
import com.brinetia.onboarding.authentication.KakaoAuthenticatorImpl
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.extension.context.showError
import com.brinetia.onboarding.module.config.registration.RegistrationMethod
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.utils.error.ErrorResponses
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Shared by the entry graph's screens (signup, demographics, legal, permissions), so the method and
 * token of a social sign-in, the demographics and the consent are kept until the account is created.
 */
class SignupViewModel : ViewModel() {
    /**
     * Each provider has its own authenticator, kept for the life of the view model.
     */
    private val googleAuthenticator: GoogleAuthenticator = GoogleAuthenticatorImpl()
    private val facebookAuthenticator: FacebookAuthenticator = FacebookAuthenticatorImpl()
    private val kakaoAuthenticator: KakaoAuthenticator = KakaoAuthenticatorImpl()

    /**
     * GUEST until a social sign-in answers that a signup is required.
     */
    var method: RegistrationMethod = RegistrationMethod.GUEST
    /**
     * The provider token kept from a sign-in that required a signup; it is null until then, and
     * signUpNewUser sends it as it is.
     */
    var token: String? = null
        private set
    /**
     * Email and country are filled from the list answer and become empty strings when the answer
     * is shorter.
     */
    private var email: String = ""
    private var country: String = ""

    /**
     * Set from the legal screen and read only when the account is created.
     */
    var consentToTerms: Boolean = false
    /**
     * Null until storeDemographics runs; signUpNewUser sends whatever value is here.
     */
    var birthday: Birthday? = null
        private set
    var gender: Gender = Gender.UNDEFINED
        private set

    /**
     * Recomputed on every read, so it follows the current localization check.
     */
    val minimumAgeRequirement: Int
        get() = if (Localization.isKoreanSignup()) MinimumAgeRequirement.Korea else MinimumAgeRequirement.Default

    var signupScreenState: SignupScreenState by mutableStateOf(SignupScreenState())
        private set

    /**
     * Account creation state for the legal screen; userConsentScreenState returns this same value.
     */
    var uiState: UserConsentScreenState by mutableStateOf(UserConsentScreenState())
        private set
    val userConsentScreenState: UserConsentScreenState
        get() = uiState

    var permissionsGrantedState: Boolean by mutableStateOf(false)
        private set

    fun resetState() {
        // Replaces the whole state, including any pending creation error, with a fresh one.
        uiState = UserConsentScreenState()
    }

    /*
     * Signup screen
     */

    fun loadHexUser(context: Context) {
        // Collects for as long as viewModelScope lives, and each emitted value replaces hexUser;
        // calling this twice starts two collectors.
        viewModelScope.launch {
            UserDataRepository(context).getHexUser().collect {
                signupScreenState = signupScreenState.copy(hexUser = it)
            }
        }
    }

    /**
     * Used to build the Google client for the launcher passed to beginGoogleAuthentication.
     */
    fun getGoogleSignInOptions(): GoogleSignInOptions = googleAuthenticator.getGoogleSignInOptions()

    fun beginGoogleAuthentication(
        context: Context,
        launcher: ManagedActivityResultLauncher<Unit, Task<GoogleSignInAccount>?>
    ) {
        context.logEvent("SIGNUP_SCREEN_GOOGLE_CLICK")
        // Loading stays on until onGoogleSignInResult runs with the launcher's result.
        signupScreenState = signupScreenState.copy(googleButtonLoading = true)
        googleAuthenticator.launchGoogleSdk(context, launcher)
    }

    /**
     * A null task is the sign-in screen closed without a result.
     */
    fun onGoogleSignInResult(context: Context, task: Task<GoogleSignInAccount>?) {
        val googleToken = task?.let {
            // The lambda handed to the authenticator shows the unknown Google error; a null task
            // never reaches it.
            googleAuthenticator.getGoogleTokenFromTask(context, it) {
                context.showError(ErrorResponses.GOOGLE_LOGIN_UNKNOWN_ERROR)
            }
        }
        // With no token, only the loading flag is reset; method and token keep their earlier
        // values.
        if (googleToken == null) {
            signupScreenState = signupScreenState.copy(googleButtonLoading = false)
            return
        }
        viewModelScope.launch {
            val result = googleAuthenticator.loginWithGoogle(context, googleToken)
            signupScreenState = signupScreenState.copy(googleButtonLoading = false)
            // The Google token itself becomes the signup token if the answer says a signup is
            // required.
            handleLoginResult(context, RegistrationMethod.GOOGLE, googleToken, result)
        }
    }

    fun beginFacebookAuthentication(context: Context, resultOwner: ActivityResultRegistryOwner) {
        context.logEvent("SIGNUP_SCREEN_FACEBOOK_CLICK")
        signupScreenState = signupScreenState.copy(facebookButtonLoading = true)
        // Both callbacks reset the loading flag: at once on failure or cancel, and after the
        // backend call on success.
        val callback = facebookAuthenticator.getFacebookCallback(
            context,
            onFailureCallback = { error ->
                signupScreenState = signupScreenState.copy(facebookButtonLoading = false)
                // A null error is a cancel, which shows nothing.
                if (error != null) context.showError(ErrorResponses.FACEBOOK_LOGIN_ERROR)
            },
            successCallback = { facebookToken ->
                viewModelScope.launch {
                    val result = facebookAuthenticator.loginWithFacebook(context, facebookToken)
                    signupScreenState = signupScreenState.copy(facebookButtonLoading = false)
                    handleLoginResult(context, RegistrationMethod.FACEBOOK, facebookToken, result)
                }
            }
        )
        // The SDK is started with the callback built above and reports through it.
        facebookAuthenticator.startFacebookSdk(resultOwner, callback)
    }

    fun beginKakaoAuthentication(context: Context) {
        context.logEvent("SIGNUP_SCREEN_KAKAO_CLICK")
        signupScreenState = signupScreenState.copy(kakaoButtonLoading = true)
        viewModelScope.launch {
            // A Kakao SDK error is reported directly through onAuthError, so it bypasses the
            // region validation in handleLoginResult.
            when (val kakaoResult = kakaoAuthenticator.launchKakaoSdk(context)) {
                is ResultWrapper.Success -> {
                    // A null pair is the Kakao login closed by the user, which shows nothing.
                    val (accessToken, refreshToken) = kakaoResult.data ?: run {
                        signupScreenState = signupScreenState.copy(kakaoButtonLoading = false)
                        return@launch
                    }
                    // Only the access token is kept for signup; a missing refresh token is sent as
                    // an empty string.
                    val result = kakaoAuthenticator.loginWithKakao(context, accessToken, refreshToken ?: "")
                    signupScreenState = signupScreenState.copy(kakaoButtonLoading = false)
                    handleLoginResult(context, RegistrationMethod.KAKAO, accessToken, result)
                }
                is ResultWrapper.Error -> {
                    signupScreenState = signupScreenState.copy(kakaoButtonLoading = false)
                    onAuthError(kakaoResult.code, kakaoResult.domain, kakaoResult.message)
                }
            }
        }
    }

    /**
     * A user logs in; a list answer ([type, email, country]) means the account is still to be made,
     * so the method and token are kept for the signup after the demographics and consent.
     */
    private suspend fun handleLoginResult(
        context: Context,
        loginMethod: RegistrationMethod,
        loginToken: String,
        result: ResultWrapper<*>
    ) {
        // Failed region validation drops the result and leaves authState unchanged; the buttons
        // have already stopped loading.
        if (!OnboardingModule.config.repository.validateRegion(context)) return

        when {
            result is ResultWrapper.Success && result.data is List<*> -> {
                // Nulls become empty strings so each entry keeps its position. For example,
                // ["signupRequired", E, C] stores E as the email and C as the country, while ["x"]
                // logs an account link of type x and stores an empty email and country.
                val answer = result.data.map { it?.toString() ?: "" }
                // Any first entry other than signupRequired is logged as an account link with that
                // type, or a null type for an empty list; in every case the flow still goes on to
                // signup.
                if (answer.firstOrNull() != "signupRequired") {
                    context.logEvent("SIGNUP_SCREEN_ACCOUNT_LINK", Bundle().apply {
                        putString("TYPE", answer.firstOrNull())
                    })
                }
                // These values are kept for signUpNewUser and overwrite those of any earlier
                // sign-in.
                method = loginMethod
                token = loginToken
                email = answer.getOrNull(1) ?: ""
                country = answer.getOrNull(2) ?: ""
                signupScreenState = signupScreenState.copy(
                    authState = AuthenticationState.Authenticated(AuthenticationType.Signup)
                )
            }
            // An existing account reports a login, and the kept signup fields are left untouched.
            result is ResultWrapper.Success && result.data is BrinetiaModel -> {
                signupScreenState = signupScreenState.copy(
                    authState = AuthenticationState.Authenticated(AuthenticationType.Login)
                )
            }
            // Any other Success payload is ignored.
            result is ResultWrapper.Error -> onAuthError(result.code, result.domain, result.message)
        }
    }

    /**
     * Code, domain and message may be null and are stored as they are.
     */
    private fun onAuthError(code: Int?, domain: String?, message: String?) {
        signupScreenState = signupScreenState.copy(
            authState = AuthenticationState.GenericError(code, domain, message)
        )
    }

    /**
     * Until this runs, the last auth state stays in signupScreenState.
     */
    fun consumeAuthenticationState() {
        signupScreenState = signupScreenState.copy(authState = AuthenticationState.Idle)
    }

    /*
     * Demographics
     */

    /**
     * A gender must be picked and the age must reach the minimum.
     */
    fun areDemographicsComplete(age: Int, gender: Gender): Boolean =
        gender != Gender.UNDEFINED && age >= minimumAgeRequirement

    /**
     * Only the year is known from an age, so the birthday is the first of January of that year.
     */
    fun storeDemographics(context: Context, age: Int, gender: Gender) {
        // The year comes from the device calendar, so age 30 gives a birth year 30 before the
        // current one.
        val year = Calendar.getInstance().get(Calendar.YEAR) - age
        birthday = Birthday(day = 1, month = 1, year = year)
        // The qualifier is needed because the parameter shadows the property.
        this.gender = gender
        context.logEvent("DEMOGRAPHICS_SCREEN_CONTINUE")
    }

    /*
     * Legal
     */

    fun signUpNewUser(context: Context) {
        viewModelScope.launch {
            // Loading replaces the whole state before the request is sent.
            uiState = UserConsentScreenState(AccountCreationState.Loading)
            val repository = OnboardingModule.config.repository
            // The uid comes from the repository, and username and avatarUrl are sent empty. Token
            // and birthday are sent even when still null.
            val userData = SignupUserData(
                uid = repository.getUid(context),
                token = token,
                consentToTerms = consentToTerms,
                birthday = birthday,
                gender = gender,
                country = country,
                username = "",
                email = email,
                avatarUrl = ""
            )
            // Null error parts become 0 and empty strings in the error state.
            uiState = when (val result = repository.signup(context, method, userData)) {
                is ResultWrapper.Success -> UserConsentScreenState(AccountCreationState.Created)
                is ResultWrapper.Error -> UserConsentScreenState(
                    AccountCreationState.Error(
                        code = result.code ?: 0,
                        domain = result.domain ?: "",
                        message = result.message ?: ""
                    )
                )
            }
        }
    }

    fun consumeLegalState() {
        // Only accountCreationState is reset and other fields are kept, whereas resetState
        // replaces everything.
        uiState = uiState.copy(accountCreationState = AccountCreationState.Idle)
    }

    /*
     * Permissions
     */

    /**
     * Reads the Android permission state: usage access, and drawing over other apps where the
     * system asks for it.
     */
    fun refreshPermissionsState(context: Context) {
        // The overlay counts as granted wherever the system does not require it.
        val overlayGranted = !PermissionChecker.shouldRequestOverlayPermission() ||
            PermissionChecker.isOverlayAllowed(context)
        // Both permissions must hold. Only this method updates the flag, so it has to be called
        // again to pick up any later change.
        permissionsGrantedState = overlayGranted && PermissionChecker.isUsageAccessAllowed(context)
    }
}
