/*
 * Holds the view model for the appeal screen, whose one handler receives the typed appeal
 * description and reads its length.
 */
package com.brinetia.brinetia.viewModel.viewModels.appeal

import com.brinetia.brinetia.viewModel.viewModels.abstracts.ObservableViewModel

class SubmitAppealModel : ObservableViewModel() {

    fun onSubmitAppeal(appealDescription: String) {
        val length = appealDescription.length
    }

}
