package unnamed;

public final class CopyableRef implements Chainable {
    @Override
    public final Chainable next() {
        return ChainableHolder.current().next();
    }

    @Override public final Object clone() { return this.next(); }
}
