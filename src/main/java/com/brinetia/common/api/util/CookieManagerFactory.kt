/*
 * Supplies a new default java.net.CookieManager each time it is invoked.
 */
package com.brinetia.common.api.util

import java.net.CookieManager

internal object CookieManagerFactory : Function0<CookieManager> {
    override fun invoke() = CookieManager()
}
