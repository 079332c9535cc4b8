/*
 * Marker type for items shown in game search results; it declares no members.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

interface GameSearchItem
