package unnamed;

import java.util.Objects;
import java.util.function.DoublePredicate;

/**
 * Provides factory methods for double predicates.
 */
public abstract class DoublePredicates {

  /**
   * Returns a composed predicate that represents a logical AND of the provided predicates.
   *
   * @param one a predicate
   * @param other a predicate that will be logically-ANDed with {@code one}
   * @return a composed predicate that represents a logical AND of the provided predicates
   * @throws NullPointerException if the provided predicate is {@code null}.
   */
  public static DoublePredicate and(DoublePredicate one, DoublePredicate other) {
    // Checked eagerly, so a null other fails when composing rather than at the first test.
    Objects.requireNonNull(other);
    // The 1 here and the 0 passed by or are the only difference between the two composed
    // predicates.
    return new CombinedDoublePredicate(one, other, 1);
  }

  /**
   * Returns a composed predicate that represents a logical OR of the provided predicates.
   *
   * @param one a predicate
   * @param other a predicate that will be logically-ORed with {@code one}
   * @return a composed predicate that represents a logical OR of the provided predicates
   */
  public static DoublePredicate or(DoublePredicate one, DoublePredicate other) {
    // Same eager check as in and, made before any value is tested.
    Objects.requireNonNull(other);
    return new CombinedDoublePredicate(one, other, 0);
  }

  /**
   * Returns a predicate that represents the logical negation of the provided predicate.
   *
   * @param target a predicate to be negated
   * @return a predicate that represents the logical negation of the provided predicate
   */
  public static DoublePredicate negate(DoublePredicate target) {
    // Wraps target with selector 6; each call returns a new object.
    return new CheckedFunctionAdapter(target, 6);
  }

  /**
   * Evaluates this predicate on the given {@code value} and returns a boolean equivalent to calling
   * {@code one.and(other).test(value)}
   *
   * @param one an atomic predicate
   * @param other another atomic predicate
   * @param value a value to test
   * @return {@code true} if both predicates evaluate to true, {@code false} otherwise
   * @throws RuntimeException if either one of the predicates throws an exception
   * @see #and(DoublePredicate, DoublePredicate)
   */
  public static boolean testAnd(DoublePredicate one, DoublePredicate other, double value) {
    // Short-circuit: other runs only when one returns true, so its side effects and exceptions are
    // otherwise skipped.
    return one.test(value) && other.test(value);
  }

  /**
   * Evaluates this predicate on the given {@code value} and returns a boolean equivalent to calling
   * {@code one.negate().test(value)}.
   *
   * @param one an atomic predicate
   * @param value a value to test
   * @return {@code true} if the given predicate evaluates to false, {@code false} otherwise
   * @throws RuntimeException if the predicate throws an exception
   * @see #negate(DoublePredicate)
   */
  public static boolean testNegate(DoublePredicate one, double value) {
    // The value, including NaN, reaches one unchanged; only the result is inverted.
    return !one.test(value);
  }

  /**
   * Evaluates this predicate on the given {@code value} and returns a boolean equivalent to calling
   * {@code one.or(other).test(value)}
   *
   * @param one an atomic predicate
   * @param other another atomic predicate
   * @param value a value to test
   * @return {@code true} if either of the predicates evaluates to true, {@code false} otherwise
   * @throws RuntimeException if either one of the predicates throws an exception
   * @see #or(DoublePredicate, DoublePredicate)
   */
  public static boolean testOr(DoublePredicate one, DoublePredicate other, double value) {
    // Short-circuit: other runs only when one returns false.
    return one.test(value) || other.test(value);
  }
}
