/*
 * Copies a SettingsHolder's state into mutable fields once: twelve option values are read through
 * settings.options, then config comes from settings.config. Nothing here refreshes these fields
 * later.
 */
package unnamed

class SettingsSnapshot(settings: SettingsHolder) {
	@JvmField
	var config: PolymorphicSerializerFactory

	@JvmField
	var includeDevice: Boolean

	@JvmField
	var includeSession: Boolean

	@JvmField
	var includeLocation: Boolean

	@JvmField
	var includeScreen: Boolean

	@JvmField
	var includeEvents: Boolean

	@JvmField
	var includeNetwork: Boolean

	@JvmField
	var writeKey: String

	@JvmField
	var sendAdId: Boolean

	@JvmField
	var sendImei: Boolean

	@JvmField
	var endpoint: String

	@JvmField
	var autoFlush: Boolean

	@JvmField
	var debug: Boolean

	init {
		val options: SettingsOptions = settings.options
		this.includeDevice = options.includeDevice
		this.includeSession = options.includeSession
		this.includeLocation = options.includeLocation
		this.includeScreen = options.includeScreen
		this.includeEvents = options.includeEvents
		this.includeNetwork = options.includeNetwork
		this.writeKey = options.writeKey
		this.sendAdId = options.sendAdId
		this.sendImei = options.sendImei
		this.endpoint = options.endpoint
		this.autoFlush = options.autoFlush
		this.debug = options.debug
		// Unlike the option values, config is an object reference, so this assignment does not
		// freeze the state inside that object.
		this.config = settings.config
	}
}
