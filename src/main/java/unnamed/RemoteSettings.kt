/*
 * Declares lookups of remote setting values by string key, with or without a default.
 */
package unnamed

/**
 * Reads remote setting values.
 */
public interface RemoteSettings {
    fun lookup(key: String): SettingValue

    fun lookupOrDefault(key: String, defaultValue: String): SettingValue

    fun getString(key: String, defaultValue: String): String

    class Keys
}
