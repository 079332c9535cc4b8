package unnamed

import com.google.gson.annotations.SerializedName

enum class EasterEggStep {
    /**
     * Each constant carries its own SerializedName string, so renaming constants leaves it unchanged.
     */
    @SerializedName("incompleteEasterEgg")
    IncompleteEasterEgg,

    @SerializedName("completeEasterEgg")
    CompleteEasterEgg,

    @SerializedName("explanationDialog")
    ExplanationDialog,
}
