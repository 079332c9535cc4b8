package unnamed;

/**
 * Provides one shared Observer whose accept throws for every event and never returns normally.
 */
public final class SingletonListener implements Observer {
    public static final SingletonListener INSTANCE = new SingletonListener();
    
    @Override
    public final void accept(Event event) {
        // Always fails with a NullPointerException
        throw null;
    }
}
