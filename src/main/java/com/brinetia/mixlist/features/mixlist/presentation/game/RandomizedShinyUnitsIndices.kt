package com.brinetia.mixlist.features.mixlist.presentation.game

import unnamed.ShinyUnitsRandomizer

// Bound reference to the randomizer's shiny unit index picker.
internal fun randomizedShinyUnitsIndices(randomizer: ShinyUnitsRandomizer): (Int, Int) -> Set<Int> =
    randomizer::getRandomizedShinyUnitsIndices
