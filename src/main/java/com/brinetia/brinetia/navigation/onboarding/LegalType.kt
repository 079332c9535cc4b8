/*
 * Legal screen variants chosen by getLegalSelection, matched case-insensitively by name.
 */
package com.brinetia.brinetia.navigation.onboarding

enum class LegalType {
    TERMS,
    TERMS_AGE_CHECKBOX,
    FANCY_TERMS,
    KOREAN_TERMS,
}
