/*
 * Records the chosen social sign-in method through the owner's auth repository.
 */
package com.brinetia.onboarding.viewModel

import unnamed.SocialMethod

internal suspend fun loginStateCoroutine(owner: OnboardingViewModel4, method: SocialMethod) {
    owner.authRepository.setLoginMethod(method)
}
