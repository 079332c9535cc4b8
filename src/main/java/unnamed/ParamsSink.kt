package unnamed

/**
 * Receives a map of parameters.
 */
interface ParamsSink {
    /**
     * Map values may be null. Defaults is an empty nested class.
     */
    fun updateParams(params: Map<String, Any?>)

    class Defaults
}
