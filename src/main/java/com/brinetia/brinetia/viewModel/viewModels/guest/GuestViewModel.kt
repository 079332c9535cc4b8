/*
 * Registers with the app's notification registry, then collects the user repository's user flow
 * through a UserIdCollector that writes each non-null user's firstPlayed value into userIdFlow.
 */
package com.brinetia.brinetia.viewModel.viewModels.guest

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.app.App
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Keep
class GuestViewModel : ViewModel() {

    // ---------------------------------- Fields ---------------------------------- //

    lateinit var userRepository: UserRepository

    /**
     * Starts as null, and keeps its last value whenever a null user is emitted.
     */
    val userIdFlow = MutableStateFlow<Long?>(null)

    // ---------------------------------- Initialization ---------------------------------- //

    init {
        // Registration is skipped when the registry is null.
        App.notificationRegistry?.register(this)

        viewModelScope.launch {
            userRepository.getUserFlow().flow.collect(UserIdCollector(this@GuestViewModel))
        }
    }
}
