/*
 * Formats one impression entry as a compact brace string, using the richest form its fields allow.
 */
package com.brinetia.brinetia.model.singleton.impression

import com.brinetia.brinetia.model.models.game.SearchGameQuery
import kotlin.Pair

internal object ImpressionFormatter :
    (Triple<Pair<Int, Int?>, String, SearchGameQuery?>) -> CharSequence {

    override fun invoke(impression: Triple<Pair<Int, Int?>, String, SearchGameQuery?>):
            CharSequence {

        val requirementId = impression.first.first
        val cost = impression.first.second
        val token = impression.second
        val tag = impression.third
        // Cost wins over tag: ((3,5),"t",q) gives {r:3,c:5,ti:t}. With a null cost and q present,
        // the token is dropped and q's text follows r.
        return when {
            cost != null -> "{r:$requirementId,c:$cost,ti:$token}"
            tag != null -> "{r:$requirementId,$tag}"
            else -> "{r:$requirementId}"
        }
    }
}
