/*
 * Fits lists to the element-serializer base ij2 with an ArrayList as builder: a new builder starts
 * empty, elements go in at a given index, an existing list is copied, and the builder itself is
 * handed back as the List.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
internal class ArrayListSerializer<E>(element: KSerializer<E>) :
    ij2<E, List<E>, ArrayList<E>>(element) {
    override val descriptor: SerialDescriptor =
        m70(element.descriptor)

    override fun ArrayList<E>.b(): Int = size

    override fun List<E>.g(): ArrayList<E> = ArrayList(this)

    override fun ArrayList<E>.i(
        index: Int,
        element: E,
    ) {
        add(
            index,
            element,
        )
    }

    override fun a(): ArrayList<E> = ArrayList()

    override fun ArrayList<E>.h(): List<E> = this
}
