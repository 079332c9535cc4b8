@file:StabilityMarker

package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.StabilityMarker

//Lambdas:
@JvmField
var socialLoginLambda: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(1278551601, false, SocialLoginContentLambda)
