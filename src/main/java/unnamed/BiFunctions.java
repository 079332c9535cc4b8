package unnamed;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Utility functions for {@link BiFunction}. */
public abstract class BiFunctions {

  /**
   * Returns a function that applies the given bifunction and then the given function to its result.
   *
   * @param <T> the first function argument type.
   * @param <U> the second function argument type.
   * @param <R> the result type of the first function.
   * @param <V> the result type of the second function.
   * @param biFunction the bifunction applied first
   * @param after the function that calculates the final result
   */
  public static <T, U, R, V> BiFunction<T, U, V> andThen(
      BiFunction<T, U, R> biFunction, Function<R, V> after) {
    // Rejects a null after when the function is built, so the error shows up here rather than on
    // the first apply.
    Objects.requireNonNull(after);

    return new MultiCallbackAdapter(biFunction, after, 22);
  }

  /**
   * Applies the bifunction to the two arguments and then the function to its result.
   *
   * @return the result of {@code after}
   */
  public static Object applyAndThen(
      BiFunction<?, ?, ?> biFunction, Function<?, ?> after, Object left, Object right) {
    // The bifunction runs first and its result goes straight to after. The unchecked casts mean a
    // type mismatch shows up only when the functions run.
    return ((Function<Object, Object>) after).apply(
        ((BiFunction<Object, Object, Object>) biFunction).apply(left, right));
  }
}
