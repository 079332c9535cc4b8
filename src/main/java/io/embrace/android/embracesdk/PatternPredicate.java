package io.embrace.android.embracesdk;

import io.embrace.android.embracesdk.utils.exceptions.function.CheckedSupplier;

import java.util.regex.Pattern;

import java9.util.function.Predicate;

import unnamed.PredicateUtils;

/**
 * A {@link Predicate} that tests if the passed {@link java.util.regex.Pattern}
 * matches a specific {@link String} using
 * {@link EmbraceConfigService#matchesPattern} or
 * {@link LocalConfig#matchesPattern}. As a {@link CheckedSupplier} it
 * returns {@link ApiClient#fetchEndpoint} for that {@link String}.
 */
public final class PatternPredicate implements CheckedSupplier, Predicate {

    /**
     * The type only affects test. get ignores it and always fetches the endpoint.
     */
    public final int type;
    public final String endpoint;

    public PatternPredicate(String endpoint, int type) {
        this.type = type;
        this.endpoint = endpoint;
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Object get() {
        return ApiClient.fetchEndpoint(endpoint);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public boolean test(Object pattern) {
        // Type 1 checks through EmbraceConfigService, and every other value through LocalConfig.
        // The argument must be a Pattern, or test throws ClassCastException.
        switch (type) {
            case 1:
                return EmbraceConfigService.matchesPattern(endpoint, (Pattern) pattern);
            default:
                return LocalConfig.matchesPattern(endpoint, (Pattern) pattern);
        }
    }
}
