/*
 * Groups changed package names with a sequence number and a request time, which defaults to now.
 */
package com.brinetia.timetracking.model.models.install

class ChangedPackages (
    val sequenceNumber: Int,
    val requestTime: Long = System.currentTimeMillis(),
    val changedPackages: List<String?> = listOf(),
)
