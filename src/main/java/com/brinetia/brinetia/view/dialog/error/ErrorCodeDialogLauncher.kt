/*
 * Matches an error when its domain equals this launcher's domain (null matches null) and its code
 * is listed.
 */
package com.brinetia.brinetia.view.dialog.error

interface ErrorCodeDialogLauncher {
    val codes: Set<Int>
    val domain: String?
    fun shouldShow(domain: String?, code: Int): Boolean =
        this.domain == domain && code in codes
}
