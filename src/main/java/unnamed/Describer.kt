/*
 * An interface that turns any Describable item into a text description.
 */
package unnamed

interface Describer {

    fun describe(item: Describable): String

}
