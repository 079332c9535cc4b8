package com.brinetia.brinetia.model.singleton.user

import com.brinetia.common.model.models.user.BaseUser

/**
 * Lambda used to insert a [BaseUser] into Room.
 *
 * @constructor constructs a lambda with the provided [BaseUser].
 *
 * @param user the user that will be inserted.
 */
class UserInsertLambda(private val user: BaseUser) {
    /**
     * When called, insert the [user] into Room.
     */
    suspend operator fun invoke() {
        // Suspends, so this has to be invoked from a coroutine; the same user instance is passed
        // on every call.
        UserManager.userRepository.userDao.insert(user)
    }
}
