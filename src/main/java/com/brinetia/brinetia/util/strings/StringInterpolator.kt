/*
 * Fills level placeholders of the form "::key", with lower, capitalized and upper variants, from
 * configured wording. interpolateString runs interpolateLevels, which for each of the four keys
 * gets a value through getCachedParam and applies it with replacePlaceholders. The cache persists
 * across calls until clear empties it.
 */
package com.brinetia.brinetia.util.strings

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import java.util.Locale

/**
 * Replaces level placeholders in strings with values from the "level_name" feature,
 * falling back to the string resources
 */
object StringInterpolator {

    private val paramCache: MutableMap<String, String> = mutableMapOf()
    private val levelIds: Map<String, Int> = mapOf(
            Pair("level_word", R.string.level),
            Pair("level_exclamation", R.string.level_up),
            Pair("level_games_phrase", R.string.level_up_games),
            Pair("level_directions", R.string.level_up)
    )

    private fun getCachedParam(context: Context, feature: String, key: String, resId: Int): String {

        // An empty value counts as not cached, so a key whose feature param and resource are both
        // empty is fetched again on every call.
        var param = paramCache[key] ?: ""

        if(param.isEmpty()) {

            // The feature param wins; the resource text is used only when it is empty.
            param = FeatureManager.getFeature(feature).getStringParam(key)
            paramCache[key] = param

            if(param.isEmpty() && resId != 0) {

                param = context.getString(resId)
                paramCache[key] = param

            }

        }

        return param

    }

    private fun interpolateLevels(context: Context, text: String): String {

        var targetText = text

        for(levelId in levelIds) {
            val param = getCachedParam(context, "level_name", levelId.key, levelId.value)
            targetText = replacePlaceholders(targetText, "::${levelId.key}", param)
        }

        return targetText

    }

    private fun replacePlaceholders(text: String, name: String, value: String): String {

        val lower = "${name}_lower"
        val capital = "${name}_cap"
        val upper = "${name}_upper"

        // Suffixed names go before the bare name, which is their prefix; otherwise
        // "::level_word_cap" would become the value followed by "_cap".
        return text.replace(lower, value.lowercase(Locale.getDefault()), false)
                .replace(capital, value.capitalize(), false)
                .replace(upper, value.uppercase(Locale.getDefault()), false)
                .replace(name, value, false)

    }

    fun clear() {
        paramCache.clear()
    }

    fun getString(context: Context, id: Int): String {
        return interpolateString(context, context.getString(id))
    }

    fun interpolateString(context: Context, s: String): String {
        return interpolateLevels(context, s)
    }

}
