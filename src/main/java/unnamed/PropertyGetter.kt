/*
 * Property reader that returns the record's value whatever property is asked for.
 */
package unnamed

class PropertyGetter : PropertyReader<Record,String>{
    override fun get(receiver: Record, property: PropertyInfo): String {
        return receiver.value
    }
}
