package com.brinetia.brinetia.viewModel.viewModels.user
