/*
 * Lists five terms variants: plain, age checkbox, expanded, expanded with checkbox, Korean.
 */
package unnamed

enum class TermsVariant {
    TERMS,
    TERMS_AGE_CHECKBOX,
    TERMS_EXPANDED,
    TERMS_EXPANDED_AGE_CHECKBOX,
    KOREAN_TERMS,
}
