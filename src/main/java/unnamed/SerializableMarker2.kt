package unnamed

import java.io.Serializable

/**
 * Has no fields, so serialization writes only its class descriptor.
 */
@SerialAnnotation
class SerializableMarker2 : Serializable
