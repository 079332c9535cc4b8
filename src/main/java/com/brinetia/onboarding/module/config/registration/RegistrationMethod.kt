/*
 * Enumerates sign-up methods, each with an oldMethodName string; PASSWORD's is "legacy" rather
 * than a sentence.
 */
package com.brinetia.onboarding.module.config.registration

enum class RegistrationMethod(val oldMethodName: String) {
    GOOGLE("The user signed up with google."),
    FACEBOOK("The user signed up with facebook."),
    KAKAO("The user signed up with kakao."),
    PASSWORD("legacy"),
    GUEST("The user signed up as a guest."),
}
