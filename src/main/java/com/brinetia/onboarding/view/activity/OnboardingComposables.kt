/*
 * Holds prebuilt composable lambda instances, each created with a fixed integer key. One renders
 * nothing. The others render the signup bottom sheet with a set list of providers and fixed state
 * flags. Each sheet variant passes its own singleton callback objects rather than real handlers,
 * so these instances show the sheet's layout in a given state without wiring it to login logic.
 */
package com.brinetia.onboarding.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.SocialProvider

internal object OnboardingComposables {
    /**
     * composableLambdaInstance takes the key and a tracked flag of false. Every instance here uses
     * a different key.
     */
    val emptyComposable = composableLambdaInstance(-1131550248, false) {
        EmptyContentComposable()
    }
    val socialLoginComposable = composableLambdaInstance(-1742304108, false) {
        SocialLoginComposable()
    }
    /**
     * Takes the same arguments as socialLoginComposable except for the callback objects.
     */
    val socialLoginAltComposable = composableLambdaInstance(-1461931074, false) {
        SocialLoginAltComposable()
    }
    /**
     * Adds KAKAO as a third provider after Google and Facebook.
     */
    val kakaoLoginComposable = composableLambdaInstance(1762978153, false) {
        SocialLoginKakaoComposable()
    }
    /**
     * Uses the same three providers as the Kakao variant, but with the error, loading and spinner
     * flags all set.
     */
    val kakaoLoginStrictComposable = composableLambdaInstance(-1730103280, false) {
        SocialLoginKakaoStrictComposable()
    }

    /*
     * Composables
     */
    private object EmptyContentComposable: @Composable ()
    -> Unit { @Composable override fun invoke() { } }

    /**
     * Offers Google and Facebook only, with the error, loading and spinner flags all off.
     */
    private object SocialLoginComposable: @Composable () -> Unit {
        @Composable
        override fun invoke() {
            SignupBottomSheetContent(
                availableProviders = listOf(SocialProvider.GOOGLE, SocialProvider.FACEBOOK),
                onShown = NoOpCallbackOne.INSTANCE,
                onProviderClick = NoOpCallbackTwo.INSTANCE,
                onGuestClick = NoOpCallbackThree.INSTANCE,
                isError = false,
                isLoading = false,
                showSpinner = false,
            )
        }
    }

    /**
     * Uses the same providers and flags as SocialLoginComposable. Only the three callback objects
     * differ.
     */
    private object SocialLoginAltComposable: @Composable () -> Unit {
        @Composable
        override fun invoke() {
            SignupBottomSheetContent(
                availableProviders = listOf(SocialProvider.GOOGLE, SocialProvider.FACEBOOK),
                onShown = NoOpCallbackFour.INSTANCE,
                onProviderClick = NoOpCallbackFive.INSTANCE,
                onGuestClick = NoOpCallbackSix.INSTANCE,
                isError = false,
                isLoading = false,
                showSpinner = false,
            )
        }
    }

    private object SocialLoginKakaoComposable: @Composable () -> Unit {
        @Composable
        override fun invoke() {
            SignupBottomSheetContent(
                availableProviders = listOf(
                    SocialProvider.GOOGLE,
                    SocialProvider.FACEBOOK,
                    SocialProvider.KAKAO
                ),
                onShown = NoOpCallbackSeven.INSTANCE,
                onProviderClick = NoOpCallbackEight.INSTANCE,
                onGuestClick = NoOpCallbackNine.INSTANCE,
                isError = false,
                isLoading = false,
                showSpinner = false,
            )
        }
    }

    /**
     * This is the only variant that shows the sheet with the error, loading and spinner flags all
     * true at once.
     */
    private object SocialLoginKakaoStrictComposable: @Composable () -> Unit {
        @Composable
        override fun invoke() {
            SignupBottomSheetContent(
                availableProviders = listOf(
                    SocialProvider.GOOGLE,
                    SocialProvider.FACEBOOK,
                    SocialProvider.KAKAO
                ),
                onShown = NoOpCallbackTen.INSTANCE,
                onProviderClick = NoOpCallbackEleven.INSTANCE,
                onGuestClick = NoOpCallbackTwelve.INSTANCE,
                isError = true,
                isLoading = true,
                showSpinner = true,
            )
        }
    }
}
