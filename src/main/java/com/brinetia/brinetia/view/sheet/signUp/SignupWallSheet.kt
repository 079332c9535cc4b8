/*
 * Presents a full-height sign-up wall where a guest signs up through Google, Facebook or Kakao, or
 * moves on to the legacy login screen. onViewCreated builds a SignupViewModel, binds it to the
 * layout and fills in its click lambdas. Each provider flow ends in a UserManager call, whose
 * BrinetiaCallback clears that provider's button loader in onFinal. A list result whose first
 * entry is "signupRequired" becomes a guest conversion through convertGuest, and a user result is
 * stored as the local user. Both success paths run createCompletionHandler, which logs the
 * optional conversion event, dismisses the sheet and fires the success callback kept in the
 * companion.
 */
package com.brinetia.brinetia.view.sheet.signUp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.signup.KakaoApi
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.databinding.BottomSheetSignupBinding
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.activity.signUp.LoginActivity
import com.brinetia.brinetia.view.activity.signUp.SplashActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.sheet.abstracts.GenericBottomSheet
import com.brinetia.brinetia.viewModel.viewModels.signUp.SignupViewModel

class SignupWallSheet: GenericBottomSheet() {
    override fun getLayout(): Int = R.layout.bottom_sheet_signup

    override val allowScroll: Boolean = true

    override val layoutRootId: Int = R.id.invite_view

    private lateinit var binding: BottomSheetSignupBinding

    private lateinit var googleButton: PressableButton
    private lateinit var kakaoButton: PressableButton
    private lateinit var facebookButton: PressableButton
    private lateinit var invisibleFacebookButton: LoginButton

    /**
     * Created together with the fragment. onActivityResult feeds it, and the hidden Facebook
     * button is registered with it, so Facebook results reach viewModel.facebookCallback.
     */
    private val callbackManager = CallbackManager.Factory.create()
    private var signupViewModel: SignupViewModel? = null

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance. Each createInstance
         * call overwrites it, and it is cleared after it fires or when any instance is destroyed.
         */
        private var onSuccessCallback: (() -> Unit)? = null

        const val SIGNUP_WALL_EXTRA = "signup_wall"
        const val CONVERT_ARG = "signup_convert"

        /**
         * A null convertEvent means no conversion events are logged. onSuccess is held in the
         * companion, not in the arguments bundle.
         */
        fun createInstance(convertEvent: String?, onSuccess: (() -> Unit)?): SignupWallSheet {
            val fragment = SignupWallSheet()

            val bundle = Bundle()
            bundle.putString(CONVERT_ARG, convertEvent)

            fragment.arguments = bundle

            onSuccessCallback = onSuccess

            return fragment
        }
    }

    override val analyticsBundle: Bundle = Bundle()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early when there is no view, so neither the buttons nor the callbacks set up in
        // onViewCreated are touched.
        if(view == null)
            return

        // 101 is the request code used to start the Google sign-in intent
        if (requestCode == 101) {
            googleButton.removeLoad(true)
            val context = requireContext()
            // The Google loader is cleared first. The lambda then receives the signed-in account
            // and passes it on to loginWithGoogle.
            SplashActivity.handleGoogleSignInResult(context, GoogleSignIn.getSignedInAccountFromIntent(data), analyticsBundle) { account ->
                loginWithGoogle(context, account)
            }
        } else
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on every destruction, so dismissing the wall without signing up also drops the pending
     * success callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        onSuccessCallback = null
        signupViewModel = null
        binding.signupViewModel = null

        (context as? BrinetiaActivity)?.let {
            OneTimeClickListener.reset(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to match the parent in both directions each time the sheet
        // starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context nothing is set up, and the lateinit buttons stay unassigned.
        val context = this.context ?: return
        val convertEvent = arguments?.getString(CONVERT_ARG)

        val viewModel = SignupViewModel()
        signupViewModel = viewModel

        // If binding fails, the method stops after the view model is stored but before any button
        // or click lambda is set.
        binding = DataBindingUtil.bind(view) ?: return
        binding.signupViewModel = viewModel

        facebookButton = view.findViewById(R.id.facebookButton)
        invisibleFacebookButton = view.findViewById(R.id.invisibleFacebookButton)
        googleButton = view.findViewById(R.id.googleButton)
        val loginButton: ShrinkableBrinetiaButton = view.findViewById(R.id.loginButton)
        kakaoButton = view.findViewById(R.id.kakaoButton)

        kakaoButton.visibility = viewModel.getKakaoVisibility(context)

        viewModel.createGoogleSignInClient(requireActivity())

        // On cancel or error the Facebook loader is cleared, and on error a dialog is also shown.
        // On success the access token goes to UserManager, and onFinal of the login callback
        // clears the loader.
        viewModel.facebookCallback = object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                facebookButton.removeLoad(true)
            }

            override fun onError(exception: FacebookException) {
                facebookButton.removeLoad(true)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.FACEBOOK_LOGIN_ERROR)
            }

            override fun onSuccess(result: LoginResult) {
                val token = result.accessToken.token
                UserManager.loginWithFacebook(context, token, getLoginCallback(context)("facebook", token))
            }
        }

        // The sign-out task is ignored, so the sign-in intent launches whether or not sign-out
        // succeeded. Request code 101 is the one onActivityResult matches.
        val launchGoogleSignIn: (GoogleSignInClient, Task<Void>?) -> Unit = { gClient, _ ->
            val signInIntent = gClient.signInIntent
            this@SignupWallSheet.startActivityForResult(signInIntent, 101)
        }

        // The loader is added before the sign-out round trip and cleared in onActivityResult when
        // the picker returns.
        viewModel.googleCallback = {
            googleButton.addLoad()

            val googleSignInClient = viewModel.googleSignInClient

            if(convertEvent != null) {
                val bundle = Bundle()
                bundle.putString("TYPE", "google")

                Analytics.logEvent(convertEvent, bundle, context)
            }

            // Sign out first so the account picker is shown every time
            googleSignInClient.signOut()
                .addOnCompleteListener(requireActivity(), OnCompleteListener { task ->
                    launchGoogleSignIn(googleSignInClient, task)
                })
        }

        // The visible Facebook button only triggers this hidden SDK LoginButton, which asks for
        // the email permission.
        invisibleFacebookButton.setPermissions(listOf("email"))
        // Setting the fragment makes the SDK start login from this fragment, so the result returns
        // to this onActivityResult.
        invisibleFacebookButton.fragment = this
        invisibleFacebookButton.registerCallback(callbackManager, viewModel.facebookCallback)

        viewModel.facebookOnClick = {
            facebookButton.addLoad()

            if(convertEvent != null) {
                val bundle = Bundle()
                bundle.putString("TYPE", "facebook")

                Analytics.logEvent(convertEvent, bundle, context)
            }

            invisibleFacebookButton.performClick()
        }

        // The Google click simply runs googleCallback, so both entry points share one flow.
        viewModel.googleOnClick = {
            viewModel.googleCallback()
        }

        // Kakao is given processKakaoLoginBrinetia as its result handler, together with the Kakao
        // button, the failure event name and the analytics bundle.
        viewModel.kakaoOnClick = {
            KakaoApi.onKakao(context, ::processKakaoLoginBrinetia, lifecycleScope, kakaoButton, "WALL_KAKAO_FAILURE", analyticsBundle)
        }

        // The legacy path opens LoginActivity and dismisses the sheet without running the success
        // callback.
        viewModel.loginOnClick = {
            if(convertEvent != null) {
                val bundle = Bundle()
                bundle.putString("TYPE", "legacy")

                Analytics.logEvent(convertEvent, bundle, context)
            }

            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
            dismiss()
        }
    }

    private fun loginWithGoogle(context: Context, account: GoogleSignInAccount) {
        // Without an id token the flow stops here; the Google loader was already cleared in
        // onActivityResult.
        val serverCode = account.idToken ?: return
        UserManager.loginWithGoogle(context, serverCode, getLoginCallback(context)("google", serverCode))
    }

    /**
     * Three outcomes: a Success holding ["signupRequired"] converts the local guest, a Success
     * holding a user saves it and completes, and an Error logs CODE and DOMAIN and shows a dialog.
     */
    private fun processKakaoLoginBrinetia(context: Context, result: ResultWrapper<Any>, token: String) {
        // A list result holds server messages, while a BrinetiaModel result means the account
        // already existed.
        if(result is ResultWrapper.Success && result.data is ArrayList<*>) {
            // Each entry is cast to String, and errors[0] below expects at least one entry.
            val errors = (result.data as ArrayList<*>).map { it as String }

            // The server asks for a guest conversion when no account exists yet
            if(errors[0] == "signupRequired") {
                // Without a local user the Kakao button is reset and this returns.
                val localUser = UserManager.getLocalUser() ?: run {
                    kakaoButton.removeLoad(true)
                    return
                }
                Analytics.logEvent("WALL_KAKAO_SUCCESS", analyticsBundle, context)
                UserManager.convertGuest(context, "kakao", token, localUser, getConvertCallback(context)("kakao"))
            }
        } else if(result is ResultWrapper.Success && result.data is BrinetiaModel) {
            // Any BrinetiaModel in this result is cast to User.
            val data = result.data as User
            UserManager.setLocalUser(data)

            Analytics.logEvent("WALL_KAKAO_SUCCESS_UNEXPECTED_USER", analyticsBundle, context)

            createCompletionHandler(context)("kakao")
        } else if(result is ResultWrapper.Error) {
            // A missing code is logged as -1 but shown in the dialog as 0. CODE and DOMAIN stay in
            // analyticsBundle, so later events sent with this bundle carry them too.
            analyticsBundle.putInt("CODE", result.code ?: -1)
            analyticsBundle.putString("DOMAIN", result.domain)

            Analytics.logEvent("WALL_KAKAO_FAILURE", analyticsBundle, context)
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, result.domain, result.message, result.code ?: 0)
        }

        // Reached by every branch, including results that match none of them; the early return
        // clears the button itself.
        kakaoButton.removeLoad(true)
    }

    /**
     * The conversion event is read from the arguments again. The sheet is dismissed first, then
     * the shared callback is fired and cleared, so it runs only once.
     */
    private fun createCompletionHandler(context: Context): (String) -> Unit = { signupType ->
        val convertEvent = arguments?.getString(CONVERT_ARG)
        if(convertEvent != null) {
            val bundle = Bundle()
            bundle.putString("TYPE", signupType)

            Analytics.logEvent(convertEvent, bundle, context)
        }

        dismiss()
        onSuccessCallback?.invoke()
        onSuccessCallback = null
    }

    /**
     * Built in two steps: the outer call fixes the context, and the inner call fixes the provider
     * type and token, which convertGuest needs when the server asks for sign-up. For example,
     * getLoginCallback(ctx)("google", code) gives a callback that clears googleButton in onFinal.
     */
    private fun getLoginCallback(context: Context): (String, String) -> BrinetiaCallback = { type, token ->
        object: BrinetiaCallback(context, true) {
            override fun onFinal() {
                super.onFinal()

                when(type) {
                    "google" -> googleButton.removeLoad(true)
                    "kakao" -> kakaoButton.removeLoad(true)
                    "facebook" -> facebookButton.removeLoad(true)
                }
            }

            override fun onSuccess(result: ArrayList<*>) {
                super.onSuccess(result)
                val errors = result.map { it as String }

                if(errors[0] == "signupRequired")
                    // With no local user, the return leaves onSuccess without converting.
                    UserManager.convertGuest(context, type, token, UserManager.getLocalUser() ?: return, getConvertCallback(context)(type))
            }

            // Any BrinetiaModel is cast to User and stored as the local user before the base
            // handler and the completion handler run.
            override fun onSuccess(result: BrinetiaModel) {
                val user = result as User
                UserManager.setLocalUser(user)

                super.onSuccess(user)

                createCompletionHandler(context)(type)
            }
        }
    }

    /**
     * Clears the same buttons as the login callback. Unlike it, this one has no list-result
     * handling and does not call super.onSuccess for the user.
     */
    private fun getConvertCallback(context: Context): (String) -> BrinetiaCallback = { type ->
        object: BrinetiaCallback(context, true) {
            override fun onFinal() {
                super.onFinal()

                when(type) {
                    "google" -> googleButton.removeLoad(true)
                    "kakao" -> kakaoButton.removeLoad(true)
                    "facebook" -> facebookButton.removeLoad(true)
                }
            }

            override fun onSuccess(result: BrinetiaModel) {
                val user = result as User
                UserManager.setLocalUser(user)

                createCompletionHandler(context)(type)
            }
        }
    }
}
