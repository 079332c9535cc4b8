@file:StabilityMarker

package com.brinetia.onboarding.view.compose.screen.login

import unnamed.ComposableLambdaFactory
import unnamed.StabilityMarker

//Lambdas:
@JvmField
var socialLoginLambda: androidx.compose.runtime.internal.ComposableLambda = ComposableLambdaFactory.create(1278551601, SocialLoginContentLambda, false)
