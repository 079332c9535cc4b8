/*
 * ItemSource<Int> whose iterator() always throws NullPointerException when it is called.
 */
package unnamed

class IntSequenceStub : ItemSource<Int> {
    public override fun iterator(): Iterator<Int> {
        throw NullPointerException()
    }
}
