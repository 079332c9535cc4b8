/*
 * Specializes PrimitiveArraySerializer for BooleanArray and adds no members.
 */
package unnamed

public class BooleanArraySerializer : PrimitiveArraySerializer<BooleanArray>()
