/*
 * Binary operator that merges two inputs ordered by the stored comparator: kind 0 calls
 * SortedMerge.merge, and any other kind calls SortedMerge.mergeDistinct.
 */
package unnamed;

import java.util.Comparator;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class ComparatorReducer implements BinaryOperator {
	public final int kind;
	public final Comparator comparator;

	public ComparatorReducer(Comparator comparator, int i) {
		this.kind = i;
		this.comparator = comparator;
	}

	@Override
	public final BiFunction andThen(Function function) {
		// Both branches build the same composition, so kind has no effect on andThen.
		switch (kind) {
			case 0:
				return BiFunctions.andThen(this, function);
			default:
				return BiFunctions.andThen(this, function);
		}
	}

	@Override
	public final Object apply(Object obj, Object obj2) {
		switch (kind) {
			case 0:
				return SortedMerge.merge(comparator, obj, obj2);
			default:
				return SortedMerge.mergeDistinct(comparator, obj, obj2);
		}
	}
}
