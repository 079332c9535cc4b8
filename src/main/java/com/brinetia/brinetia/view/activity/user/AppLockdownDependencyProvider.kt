/*
 * Declares the four inputs the lockdown checks read, so tests can supply fixed values.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.common.model.models.feature.Feature
import com.brinetia.brinetia.model.models.user.User

interface AppLockdownDependencyProvider {

    val user: User?

    val termsFeature: Feature

    val regionFeature: Feature

    val userDeclinedTerms: Boolean
}
