/*
 * Exposes two palette text colors under module-internal names for the game screens.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game

import unnamed.Palette

internal val primaryTextColor = Palette.primaryText

internal val secondaryTextColor = Palette.secondaryText
