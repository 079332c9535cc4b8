/*
 * Static factories that reject null arguments and build Collectors.CollectorImpl instances,
 * turning the caller's characteristics varargs into an unmodifiable set. b builds a collector
 * without a finisher, and a takes an explicit finisher function.
 */
package java9.util.stream;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import java9.util.Objects;
import java9.util.function.BiConsumer;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;
import java9.util.function.Supplier;

public abstract class c {
    public static Collector b(Supplier supplier, BiConsumer biConsumer, BinaryOperator binaryOperator, Collector.Characteristics... characteristicsArr) {
        Objects.requireNonNull(supplier);
        Objects.requireNonNull(biConsumer);
        Objects.requireNonNull(binaryOperator);
        Objects.requireNonNull(characteristicsArr);
        // An empty array reuses the shared Collectors.CH_ID set. Otherwise IDENTITY_FINISH is
        // always added and EnumSet collapses duplicates, so passing UNORDERED yields
        // {IDENTITY_FINISH, UNORDERED}.
        Set<Collector.Characteristics> set = characteristicsArr.length == 0 ? Collectors.CH_ID : Collections.unmodifiableSet(EnumSet.of(Collector.Characteristics.IDENTITY_FINISH, characteristicsArr));
        return new Collectors.CollectorImpl(supplier, biConsumer, binaryOperator, set);
    }

    public static Collector a(Supplier supplier, BiConsumer biConsumer, BinaryOperator binaryOperator, Function function, Collector.Characteristics... characteristicsArr) {
        Objects.requireNonNull(supplier);
        Objects.requireNonNull(biConsumer);
        Objects.requireNonNull(binaryOperator);
        Objects.requireNonNull(function);
        Objects.requireNonNull(characteristicsArr);
        // With a finisher nothing is added implicitly: an empty array keeps Collectors.CH_NOID,
        // and a null element in a non-empty array makes EnumSet throw NullPointerException.
        Set unmodifiableSet = Collectors.CH_NOID;
        if (characteristicsArr.length > 0) {
            EnumSet noneOf = EnumSet.noneOf(Collector.Characteristics.class);
            Collections.addAll(noneOf, characteristicsArr);
            unmodifiableSet = Collections.unmodifiableSet(noneOf);
        }
        return new Collectors.CollectorImpl(supplier, biConsumer, binaryOperator, function, unmodifiableSet);
    }
}
