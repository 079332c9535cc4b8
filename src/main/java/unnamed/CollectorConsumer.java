/*
 * Adapts one of two collector accumulation steps to a BiConsumer, picked by which constructor ran.
 * Kind 0 holds a BinaryOperator and casts the container to an Object array for Collectors.K. Kind
 * 1 holds a second Function and casts the container to a Map for Collectors.o0. The kind is fixed
 * at construction and decides both how operand is cast and which helper accept calls.
 */
package unnamed;

import java.util.Map;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java9.util.stream.Collectors;

public final class CollectorConsumer implements BiConsumer {
	public final Object operand;
	public final Function mapper;

	/**
	 * 0 when built with a BinaryOperator, 1 when built with a second Function; accept treats any
	 * value other than 0 like 1.
	 */
	public final int kind;

	public CollectorConsumer(final BinaryOperator operand, final Function mapper) {
		this.kind = 0;
		this.operand = operand;
		this.mapper = mapper;
	}

	public CollectorConsumer(final Function mapper, final Function operand) {
		this.kind = 1;
		this.mapper = mapper;
		this.operand = operand;
	}

	@Override
	public final void accept(final Object mergedMap, final Object e) {
		switch (this.kind) {
			case 0: {
				Collectors.K((BinaryOperator) this.operand, this.mapper, (Object[]) mergedMap, e);
				return;
			}

			default: {
				final Function mapValueMapper = (Function) this.operand;
				final Map map = (Map) mergedMap;

				Collectors.o0(this.mapper, mapValueMapper, map, e);
				return;
			}
		}
	}

	@Override
	public final BiConsumer andThen(final BiConsumer after) {
		switch (this.kind) {
			case 0: {
				return BiConsumers.andThen(this, after);
			}

			default: {
				return BiConsumers.andThen(this, after);
			}
		}
	}
}
