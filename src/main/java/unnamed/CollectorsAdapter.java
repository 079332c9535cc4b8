/*
 * One object serves three stream-collector roles: accept adds a value to a container, the
 * one-argument apply finishes a container, and the two-argument apply merges two containers. Each
 * method switches on the same fixed id. The ids matched in the three methods do not overlap, and
 * an id a method does not match falls into that method's default branch. Every branch casts its
 * arguments without checking, so passing a container of the wrong type for the id fails with
 * ClassCastException when the call is made.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.util.IntSummaryStatistics;
import java.util.LongSummaryStatistics;
import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java9.util.stream.Collectors;

/**
 * Several collector helper operations in one object; {@code id} selects the one performed.
 */
public final class CollectorsAdapter implements Function, BiConsumer, BinaryOperator {
  /**
   * Set once in the constructor, so an instance takes the same branch in each method on every
   * call.
   */
  public final int id;

  public CollectorsAdapter(int id) {
    this.id = id;
  }

  @Override
  public final void accept(Object target, Object value) {
    switch (id) {
      case 2:
        ((StringJoiner) target).add((CharSequence) value);
        return;
      case 8:
        ((List) target).add(value);
        return;
      case 9:
        ((Set) target).add(value);
        return;
      case 10:
        ((StringBuilder) target).append((CharSequence) value);
        return;
      default:
        ((Collection) target).add(value);
        return;
    }
  }

  @Override
  public final Object apply(Object input) {
    switch (id) {
      case 0:
        // The caller must pass the exact container type this id casts to, or the raw cast throws
        // ClassCastException.
        return Collectors.f((List) input);
      case 1:
        return Collectors.i0((Object[]) input);
      case 4:
        return ((StringJoiner) input).toString();
      case 7:
        return Collectors.k0((Map) input);
      case 12:
        return ((StringBuilder) input).toString();
      case 14:
        return Collectors.t0((Set) input);
      case 17:
        return Collectors.e((double[]) input);
      case 19:
        return Collectors.b0((long[]) input);
      case 21:
        return Collectors.v0((double[]) input);
      case 23:
        return Collectors.O((long[]) input);
      default:
        // Any id not listed above reaches this int-array cast, including ids matched only in
        // accept or in the combiner.
        return Collectors.n((int[]) input);
    }
  }

  @Override
  public final Object apply(Object left, Object right) {
    switch (id) {
      case 3:
        return ((StringJoiner) left).merge((StringJoiner) right);
      case 5:
        return Collectors.m0((LongSummaryStatistics) left, (LongSummaryStatistics) right);
      case 6:
        return Collectors.Y((Set) left, (Set) right);
      case 11:
        return Collectors.y((StringBuilder) left, (StringBuilder) right);
      case 13:
        return Collectors.j0((Set) left, (Set) right);
      case 15:
        return Collectors.L((Map) left, (Map) right);
      case 16:
        return Collectors.g((double[]) left, (double[]) right);
      case 18:
        return Collectors.s0((long[]) left, (long[]) right);
      case 20:
        return Collectors.D((double[]) left, (double[]) right);
      case 22:
        return Collectors.S((long[]) left, (long[]) right);
      case 24:
        return Collectors.q0((IntSummaryStatistics) left, (IntSummaryStatistics) right);
      case 25:
        return Collectors.X((List) left, (List) right);
      case 27:
        return Collectors.l((Collection) left, (Collection) right);
      default:
        // As in the finisher, any unmatched id, including ids matched only in accept or the
        // finisher, ends up casting both arguments to int arrays.
        return Collectors.N((int[]) left, (int[]) right);
    }
  }
}
