/*
 * Abstract base type with an empty nested abstract Builder; neither declares members.
 */
package unnamed;

public abstract class BaseEvent2 {

    public static abstract class Builder {

    }
}
