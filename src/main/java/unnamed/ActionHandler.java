/*
 * Abstract base whose subclasses supply a result contract, apply an input with activity options,
 * and clear.
 */
package unnamed;

public abstract class ActionHandler<I> {
    public abstract IntentResultContract getAction();

    public abstract void applyTo(Object input, androidx.core.app.ActivityOptionsCompat options);

    public abstract void clear();
}
