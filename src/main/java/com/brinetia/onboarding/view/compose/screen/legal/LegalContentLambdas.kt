package com.brinetia.onboarding.view.compose.screen.legal

import unnamed.wr2

internal object LegalContentLambdas {
    val consentContent = wr2.c(2089853535, ConsentContentLambda, false)
    /**
     * The empty variant passes an empty message and false flags, which gives a state with no
     * consent text.
     */
    val consentEmptyContent = wr2.c(733162880, ConsentEmptyLambda, false)
}
