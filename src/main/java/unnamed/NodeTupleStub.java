/*
 * Final class whose only member, toString, ends by throwing NullPointerException through throw
 * null.
 */
package unnamed;

public final class NodeTupleStub {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NodeTuple keyNode=");
        throw null;
    }
}
