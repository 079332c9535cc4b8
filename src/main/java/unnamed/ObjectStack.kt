/*
 * LIFO stack on an ArrayList; popping an empty stack throws IndexOutOfBoundsException.
 */
package unnamed

public class ObjectStack<T> {
    val items: ArrayList<T> = ArrayList()

    public fun push(element: T) {
        items.add(element)
    }

    public fun pop(): T {
        return items.removeAt(items.size - 1)
    }
}
