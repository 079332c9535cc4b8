package unnamed;

/** Standard pair consisting of a value and a pointer. */
public class PairList extends NamedSerializableBase {
  private static final long serialVersionUID = 1L;
  public NamedSerializableBase value;
  public PairList next;

  public PairList(final PairList next, final NamedSerializableBase entry) {
    value = entry;
    this.next = next;
  }

  public PairList(final NamedSerializableBase entry) {
    value = entry;
    next = null;
  }

  /**
   * Append the given {@link PairList} {@code value} to the given {@link PairList} {@code list}.
   */
  public static PairList append2(final PairList list, final PairList value) {
    // A null list counts as empty, so value alone is the result.
    if (list == null) {
      return value;
    }
    PairList i;
    // Walks to the last node, so appending costs time linear in the list length.
    for (i = list; i.next != null; i = i.next)
      ;
    // Links all of value's chain onto the tail, changing list in place.
    i.next = value;
    return list;
  }

  /**
   * Add the given entry to the given expression list.
   */
  public static PairList cons(final PairList list, final NamedSerializableBase entry) {
    // Appends at the tail, not the head, so entries keep insertion order.
    return append2(list, new PairList(entry));
  }

  /** Get the length of the {@link PairList} {@code list}. */
  public static int length(final PairList list) {
    if (list == null) {
      return 0;
    }
    int count = 0;
    for (PairList i = list; i != null; i = i.next) {
      ++count;
    }
    return count;
  }

  @Override
  public final String toString() {
    // Prints (<Name> v1 v2 ...), with a space before each value and <null> for a null value.
    StringBuffer result = new StringBuffer();
    result.append("(<");
    result.append(getSimpleName());
    result.append('>');
    for (PairList expr = this; expr != null; expr = expr.next) {
      result.append(' ');
      if (expr.value == null) {
        result.append("<null>");
      } else {
        result.append(expr.value.toString());
      }
    }
    result.append(')');
    return result.toString();
  }

  @Override
  public void onVisit(EventVisitor visitor)
  {
    visitor.visit();
  }
}
