package com.brinetia.brinetia.api.repository.user

import com.brinetia.common.model.models.user.BaseUser
import kotlinx.coroutines.flow.Flow

/**
 * The stored local user, as it changes.
 */
data class UserFlow(val flow: Flow<BaseUser?>)
