/*
 * Keeps the Context and ParamsSink given at construction, plus a database slot that stays null
 * until something assigns it.
 */
package com.brinetia.game.data.local.provider

import android.content.Context

import com.brinetia.game.data.local.database.MixlistDatabase

import unnamed.ParamsSink

class MixlistDatabaseProvider(
    @JvmField val context: Context,
    @JvmField val dataSource: ParamsSink
) {

    @JvmField var database: MixlistDatabase? = null

    class Placeholder
}
