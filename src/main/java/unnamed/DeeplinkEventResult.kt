package unnamed

sealed class DeeplinkEventResult {
    object Success : DeeplinkEventResult()
    data class Failure(val message: String, val code: Int, val errorBody: String) : DeeplinkEventResult()
}
