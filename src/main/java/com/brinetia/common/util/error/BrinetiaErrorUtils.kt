/*
 * Formats an error's code and domain into one short code string.
 */
package com.brinetia.common.util.error

import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.extension.toAscii

object BrinetiaErrorUtils {
    fun getErrorCode(resultWrapper: ResultWrapper.Error): String =
        getErrorCode(resultWrapper.domain, resultWrapper.code)

    /**
     * The result is the code, a dash, then toAscii of the domain's first three characters; it is
     * empty if either input is null.
     */
    fun getErrorCode(domain: String?, code: Int?): String =
        if (domain != null && code != null) {
            "$code-${domain
                .slice(0..2)
                .toAscii()}"
        } else {
            ""
        }
}
