@file:StabilityMarker

package com.brinetia.onboarding.view.compose.screen.login

import unnamed.ComposableLambdaFactory
import unnamed.StabilityMarker

//Lambdas:
@JvmField
var usernameTitleLambda: androidx.compose.runtime.internal.ComposableLambda = ComposableLambdaFactory.create(2138447863, UsernameTitleLambda, false)
/**
 * Each lambda is created with its own fixed key, so keys must stay distinct within this file.
 */
@JvmField
var passwordTitleLambda: androidx.compose.runtime.internal.ComposableLambda = ComposableLambdaFactory.create(-1919479122, PasswordTitleLambda, false)
/**
 * The form lambda passes empty initial username and password values.
 */
@JvmField
var loginFormLambda: androidx.compose.runtime.internal.ComposableLambda = ComposableLambdaFactory.create(1588474018, LoginFormLambda, false)
