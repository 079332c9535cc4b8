/*
 * Dialog kinds that Gson reads from their camelCase JSON names via SerializedName.
 */
package com.brinetia.brinetia.model.models.liveops

import com.google.gson.annotations.SerializedName

enum class DialogIdentifier {
    @SerializedName("incompleteEasterEgg") IncompleteEasterEgg,
    @SerializedName("completeEasterEgg") CompleteEasterEgg,
}
