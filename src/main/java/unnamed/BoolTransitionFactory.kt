package unnamed

@lh5
interface BoolTransitionFactory {
    fun createEnter(
        from: Boolean,
        to: Boolean,
        scope: xs2,
    ): fvb

    fun createExit(
        from: Boolean,
        to: Boolean,
        scope: xs2,
    ): fvb

    fun createChange(
        from: Boolean,
        to: Boolean,
        scope: xs2,
    ): fvb
}
