package unnamed

interface EventChannel<E> : TaskScope, Stream<E> {
    fun stream(): Stream<E>

    @HiddenMarker
    class Holder
}
