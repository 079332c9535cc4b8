/*
 * Empty class whose only trait is implementing java.io.Serializable.
 */
package unnamed

import java.io.Serializable

class SerializableMarker2 : Serializable
