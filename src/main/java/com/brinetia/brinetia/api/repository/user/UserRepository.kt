package com.brinetia.brinetia.api.repository.user

import androidx.annotation.Keep
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.database.dao.user.UserDao
import com.brinetia.brinetia.model.singleton.user.UserManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.common.api.model.ResultWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@Keep
class UserRepository {

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var userApi: UserApi

    /**
     * If appComponent is null, both DAO and API stay uninitialized and first use throws.
     */
    init {
        App.appComponent?.inject(this)
    }

    /**
     * The stored user as the app's [User], null while none is stored.
     */
    fun getUserLiveData(): LiveData<User?> =
        userDao.observeUser().map { it?.let { user -> user as? User ?: User(user) } }.asLiveData()

    suspend fun clear() = userDao.clear()

    fun getUserFlow(): UserFlow {
        val flow = userDao.observeUser()
        return UserFlow(
            flow = flow,
        )
    }

    /**
     * Returns the raw response. Only a Success with a non-null User updates the local user,
     * which is not written to userDao here.
     */
    suspend fun fetchUser(
        updatedEmail: String,
    ): ResultWrapper<*> {
        val response = userApi.updateProfileRewardEmail(updatedEmail)
        if (response is ResultWrapper.Success) {
            response.data?.let { UserManager.setLocalUser(it) }
        }
        return response
    }
}
