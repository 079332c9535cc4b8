package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.runtime.Composable
import com.brinetia.brinetia.viewModel.viewModels.guest.GuestViewModel

/** Welcome dialog with its default callbacks and a new view model. */
internal val dialogContent: @Composable () -> Unit = {
  Content(
    viewModel = GuestViewModel()
  )
}
