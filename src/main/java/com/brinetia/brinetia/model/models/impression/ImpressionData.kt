/*
 * Impression record: an Int pair, a String, and an optional search query.
 */
package com.brinetia.brinetia.model.models.impression

import com.brinetia.brinetia.model.models.game.SearchGameQuery

typealias ImpressionData = Triple<Pair<Int, Int>, String, SearchGameQuery?>
