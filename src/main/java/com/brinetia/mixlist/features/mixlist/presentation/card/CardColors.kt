/*
 * Keeps the gem boost gradient start and end colors, read from rk2, in a file-private holder.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import unnamed.rk2

private object CardColors {
    val gemBoostStartColor = rk2.c
    val gemBoostEndColor = rk2.d
}
