package unnamed

/** Told of a failed request: the error's domain, its message and its code. */
typealias ErrorCallback = (String, String, Int) -> Unit
