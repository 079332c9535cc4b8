/*
 * Preference keys under which AutoClickerManager persists its hash list, fetch and check
 * timestamps, and current, first and second keys.
 */
package com.brinetia.brinetia.model.singleton.fraud

const val PREV_AC_CS_KEY = "ac_cs_key"
const val PREV_AC_LAST_FETCH_KEY = "ac_last_fetch_key"
const val PREV_AC_LAST_CHECK_KEY = "ac_last_check_key"

const val PREV_AC_CURRENT_CS_KEY = "ac_current_cs_key"
const val PREV_AC_FIRST_CS_KEY = "ac_first_cs_key"
const val PREV_AC_SECOND_CS_KEY = "ac_second_cs_key"
