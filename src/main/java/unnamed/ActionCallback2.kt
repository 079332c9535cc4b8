package unnamed

@ApiMarker
@KeepMarker
interface ActionCallback2 {
    /**
     * The single method, taking no input and returning nothing.
     */
    fun execute()
}
