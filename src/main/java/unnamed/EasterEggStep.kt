package unnamed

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
