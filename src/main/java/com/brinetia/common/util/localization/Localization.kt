/*
 * Keeps the signup country as shared mutable state and answers region questions about it. Both
 * checks read whatever signupCountry holds at the moment they are called.
 */
package com.brinetia.common.util.localization

import java.util.Locale

object Localization {

    var signupCountry: String = ""

    fun isCountryInEU(country: String): Boolean {
        val euCountries = listOf(
            "test",
            "",
            "at",
            "be",
            "bg",
            "cz",
            "hr",
            "cy",
            "dk",
            "ee",
            "fi",
            "fr",
            "de",
            "gr",
            "hu",
            "ie",
            "it",
            "lv",
            "lt",
            "lu",
            "mt",
            "nl",
            "pl",
            "pt",
            "ro",
            "sk",
            "si",
            "es",
            "se",
            "ch",
            "uk",
            "gb"
        )
        // Lowercases with Locale.US so that "DE" and "De" both match "de", whatever the device
        // locale is. The list is built again on every call.
        return euCountries.contains(country.lowercase(Locale.US))
    }

    fun isEuropeanSignup(): Boolean = isCountryInEU(signupCountry)

    /**
     * This comparison is exact and case-sensitive, so "kr" does not match, unlike the lowercased
     * region check above.
     */
    fun isKoreanSignup(): Boolean = signupCountry == "KR"
}
