/*
 * Exposes three composable lambdas as JVM fields, each made by composableLambdaInstance from one
 * of this package's lambda objects, with a fixed key and tracking turned off.
 */
@file:StabilityMarker

package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.StabilityMarker

//Lambdas:
@JvmField
var usernameTitleLambda: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(2138447863, false, UsernameTitleLambda)
@JvmField
var passwordTitleLambda: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(-1919479122, false, PasswordTitleLambda)
@JvmField
var loginFormLambda: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(1588474018, false, LoginFormLambda)
