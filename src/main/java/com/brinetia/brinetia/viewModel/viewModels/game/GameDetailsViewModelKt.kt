package com.brinetia.brinetia.viewModel.viewModels.game
