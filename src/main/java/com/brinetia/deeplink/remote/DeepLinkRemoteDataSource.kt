package com.brinetia.deeplink.remote

import com.brinetia.library.network.extension.safeResponseCall
import unnamed.ApiResult
import unnamed.DeeplinkEventApi
import unnamed.DeeplinkEventResult

/**
 * ## Deep Link Remote Data Source
 *
 * Source de données réseau du module
 *
 * @param api Interface vers la définition des endpoints réseau à interroger
 *
 */
internal class DeepLinkRemoteDataSource(
    val api: DeeplinkEventApi
) {
    /* -- PUBLIC FUNCTIONS -------------------------------------------------------------- */

    /**
     * ### Fetch Link
     *
     * Interroge l'api pour le lien donné et convertit la réponse en résultat
     *
     * @param linkId Id du lien transmis à l'api
     *
     * @return [DeeplinkEventResult.Success], ou [DeeplinkEventResult.Failure] avec le message,
     * le code et le corps d'erreur (valeurs vides ou 0 si absents)
     *
     */
    suspend fun fetchLink(linkId: String): DeeplinkEventResult {
        // Any result other than ApiResult.Failure counts as Success, so the response body is never
        // read. Missing message, code or error body become "" or 0, so an absent code looks the
        // same as code 0. The trailing lambda is left empty.
        return when(val response = safeResponseCall(
            call = { api.sendEvent(linkId) }
        ) { }) {
            is ApiResult.Failure -> DeeplinkEventResult.Failure(
                message = response.error.message ?: "",
                code = response.error.code ?: 0,
                errorBody = response.error.internalMsg ?: ""
            )
            else -> DeeplinkEventResult.Success
        }
    }
}
