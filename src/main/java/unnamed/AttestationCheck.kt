package unnamed

/**
 * Runs one health check and reports how it went.
 */
interface AttestationCheck {
    suspend fun execute(startTime: Long): AttestationExecution
}
