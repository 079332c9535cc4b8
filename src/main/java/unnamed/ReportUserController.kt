package unnamed

/**
 * Supertype of ReportUserCallback, with the members ReportUserCallback overrides.
 */
interface ReportUserController {
    fun onSuccess(response: ApiResponse?): Unit
    fun onFailure(code: Int, errorDomain: String, errorMessage: String): Unit
}
