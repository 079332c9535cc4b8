package com.brinetia.brinetia.model.singleton.user

/**
 * Lambda used to load a [BaseUser] from Room.
 */
class UserLoadLambda {
    /**
     * When called, queries the user DAO; the result is not kept.
     */
    suspend operator fun invoke() {
        // The returned user is discarded, so any effect lies only in running the query.
        UserManager.userRepository.userDao.getMyUserAsync()
    }
}
