/*
 * Extends the HTTP library's request parameters with a way to read the added parameters sorted by
 * name.
 */
package com.brinetia.brinetia.io

import com.loopj.android.http.RequestParams
import java.util.TreeMap

class BrinetiaParams : RequestParams() {

    fun getSortedParams(): TreeMap<String, String> {
        // If a name was added more than once, toMap keeps only its last value.
        val paramsMap: Map<String, String> = paramsList
            .map { it.name to it.value }
            .toMap()

        return TreeMap(paramsMap)
    }
}
