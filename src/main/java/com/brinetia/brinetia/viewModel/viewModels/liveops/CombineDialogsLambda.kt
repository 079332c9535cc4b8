/*
 * Bundles an easter egg, two dialogs and a progress count into one EasterEggDialogs, typed as a
 * four-argument suspend function that fits a combine transform.
 */
package com.brinetia.brinetia.viewModel.viewModels.liveops

import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import unnamed.EasterEggDialogs

internal class CombineDialogsLambda : suspend (EasterEgg?, Dialog?, Dialog?, Int?) -> EasterEggDialogs? {

    override suspend fun invoke(
        easterEgg: EasterEgg?,
        incompleteEggDialog: Dialog?,
        completeEggDialog: Dialog?,
        eventProgress: Int?
    ) : EasterEggDialogs? {
        // If any input is null, the result is null rather than a partial result. For example, a
        // missing eventProgress with everything else present still returns null.
        if ((easterEgg == null) || (incompleteEggDialog == null) ||
            (completeEggDialog == null) || (eventProgress == null)
        ) return null
        return EasterEggDialogs(
            easterEgg, incompleteEggDialog, completeEggDialog, eventProgress)
    }
}
