/*
 * Supplies the extra request parameters and the secret ApiUtils uses for signing requests.
 */
package com.brinetia.common.api.util

interface ApiUtilsConfiguration {

    fun addUniversalParams(originalParams: Map<String, String>, paramsToAdd: MutableMap<String, String>)

    val hashSecret: String

}
