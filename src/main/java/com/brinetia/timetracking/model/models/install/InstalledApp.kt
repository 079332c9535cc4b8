package com.brinetia.timetracking.model.models.install

import org.json.JSONException
import org.json.JSONObject

/**
 * Represents an installed application.
 *
 * @property name of the installed application
 * @property state indicates if an app is recently installed or removed
 * @property lastStateUpdate in milliseconds since Epoch
 */
class InstalledApp {
    companion object {
        /** True when a package with the name [needle] is in [haystack]; a null list or name is not found. */
        fun contains(haystack: List<InstalledApp>?, needle: String?): Boolean = haystack?.any { it.name == needle } == true
    }

    enum class State {
        INSTALLED, //app was recently installed
        UNKNOWN, //app install state is undetermined
        REMOVED //app was recently uninstalled
    }

    /**
     * Stats start at -1 and oid at empty so toJson omits them until they are set; timestamp is the
     * creation time.
     */
    constructor(name: String, state: State) {
        this.name = name
        this.state = state
        oid = ""
        whenInstalled = -1
        dayOne = -1
        daySeven = -1
        dayThirty = -1
        timestamp = System.currentTimeMillis()
        launchCount = -1
        lastUsed = -1
    }

    /**
     * Leaves state UNKNOWN and timestamp 0, so "stamp" is not written until a timestamp is set or
     * copied.
     */
    constructor(name: String, oid: String?) {
        this.name = name
        this.oid = oid
        whenInstalled = -1
        dayOne = -1
        daySeven = -1
        dayThirty = -1
        launchCount = -1
        lastUsed = -1
    }

    val name: String
    var state: State = State.UNKNOWN
        private set
    var lastStateUpdate = System.currentTimeMillis()
    private var oid: String? = null
    var whenInstalled: Long = 0
    var dayOne: Long = 0
    var daySeven: Long = 0
    var dayThirty: Long = 0
    var timestamp: Long = 0
    var launchCount: Int = 0
    var lastUsed: Long = 0

    /**
     * Copies stats only; this instance keeps its own name, state, lastStateUpdate and oid.
     */
    fun copyStatsFrom(app: InstalledApp) {
        dayOne = app.dayOne
        daySeven = app.daySeven
        dayThirty = app.dayThirty
        timestamp = app.timestamp
        launchCount = app.launchCount
        lastUsed = app.lastUsed

        whenInstalled = app.whenInstalled
    }

    /**
     * Only positive values and a non-empty oid are written, e.g. launchCount 3 with lastUsed -1
     * gives {"lc":3}. Returns null if a put throws.
     */
    fun toJson(): JSONObject? {
        val json = JSONObject()
        try {
            if (launchCount > 0) {
                json.put("lc", launchCount)
            }
            if (lastUsed > 0) {
                json.put("lu", lastUsed)
            }
            if (whenInstalled > 0) {
                json.put("fp", whenInstalled)
            }
            if (!(oid == null || oid == "")) {
                json.put("oid", oid)
            }
            if (dayOne > 0) {
                json.put("d1", dayOne)
            }
            if (daySeven > 0) {
                json.put("d7", daySeven)
            }
            if (dayThirty > 0) {
                json.put("d30", dayThirty)
            }
            if (timestamp > 0) {
                json.put("stamp", timestamp)
            }
            return json
        } catch (e: JSONException) {
            return null
        }
    }
}
