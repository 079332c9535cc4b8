/*
 * Filters breadcrumbs against one fixed timestamp, so a stream can keep those after it (type 0) or
 * those before it (any other type). The and, negate and or combinators pass this predicate to
 * PredicateUtils, so composed filters still call test here.
 */
package io.embrace.android.embracesdk;

import java9.util.function.Predicate;

import unnamed.PredicateUtils;

/**
 * A generic {@link Predicate} that filters {@link Breadcrumb}s
 * based on a timestamp.
 */
public final class BreadcrumbPredicate implements Predicate {

    public final int type;
    public final long timestampMs;

    public BreadcrumbPredicate(long timestampMs, int type) {
        this.type = type;
        this.timestampMs = timestampMs;
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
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
    public boolean test(Object breadcrumb) {
        switch (type) {
            case 0:
                // The input must be a Breadcrumb, or the cast throws ClassCastException.
                return EmbraceBreadcrumbService.isAfterTimestamp(timestampMs, (Breadcrumb) breadcrumb);
            default:
                return EmbraceBreadcrumbService.isBeforeTimestamp(timestampMs, (Breadcrumb) breadcrumb);
        }
    }
}
