package unnamed;

public final class PathSegment {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PathSegment)) return false;
        // Start and end are always null, so equal fractions end in a null dereference.
        if (Float.compare(0.0F, 0.0F) == 0 && Float.compare(0.0F, 0.0F) == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        // Fixed text: every instance prints the same string.
        return "PathSegment{start=null, startFraction=0.0, end=null, endFraction=0.0}";
    }
}
