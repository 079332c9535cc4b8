/*
 * Lists the legal-consent screen variants that getLegalSelection can return.
 */
package com.brinetia.onboarding.navigation.control

enum class LegalType {
    TERMS,
    TERMS_AGE_CHECKBOX,
    KOREAN_TERMS,
}
