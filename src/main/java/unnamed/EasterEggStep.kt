package unnamed

import com.google.gson.annotations.SerializedName as WireName

enum class EasterEggStep {
    /**
     * Each constant carries its own WireName string, so renaming constants leaves it unchanged.
     */
    @WireName("incompleteEasterEgg")
    IncompleteEasterEgg,

    @WireName("completeEasterEgg")
    CompleteEasterEgg,

    @WireName("explanationDialog")
    ExplanationDialog,
}
