/*
 * Turns a BiConsumer, stored in a_4, into a BinaryOperator by handing it with both operands to a
 * pipeline helper chosen by the int selector. Selector 0 uses DoublePipeline.i, 1 uses
 * IntPipeline.f, and any other value uses LongPipeline.d. The operands are passed without casts
 * here, and the helper's return value becomes the result.
 */
package java9.util.stream;

import java9.util.function.BiConsumer;
import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import unnamed.BiFunctions;

public final class h implements BinaryOperator {
    public final int a;
    public final BiConsumer a_4;

    public h(BiConsumer biConsumer, int i) {
        this.a = i;
        this.a_4 = biConsumer;
    }

    @Override
    public final BiFunction andThen(Function function) {
        switch (this.a) {
            case 0:
                return BiFunctions.andThen(this, function);
            case 1:
                return BiFunctions.andThen(this, function);
            default:
                return BiFunctions.andThen(this, function);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return DoublePipeline.i(this.a_4, obj, obj2);
            case 1:
                return IntPipeline.f(this.a_4, obj, obj2);
            default:
                return LongPipeline.d(this.a_4, obj, obj2);
        }
    }
}
