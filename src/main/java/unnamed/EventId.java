/*
 * Wraps a UUID as an event identifier. It is built from a UUID, or a random one when null, or from
 * a 32- or 36-character string. It prints as 32 characters without dashes, so toString output can
 * be fed back into the string constructor.
 */
package unnamed;

import java.util.UUID;

/**
 * A universally unique identifier (UUID) that identifies an event.
 */
public final class EventId {

    static {
        new EventId(new UUID(0L, 0L));
    }

    public final UUID uuid;

    public EventId(UUID uuid) {
        this.uuid = uuid != null ? uuid : UUID.randomUUID();
    }

    /** Creates an id from its string value, with or without dashes. */
    public EventId(String sentryIdString) {
        // Dashes go in at 8, 13, 18 and 23. Each insert shifts later characters, so the offsets
        // count the dashes already added, which gives 8-4-4-4-12 groups.
        if (sentryIdString.length() == 32) {
            sentryIdString =
                    new StringBuilder(sentryIdString)
                            .insert(8, "-")
                            .insert(13, "-")
                            .insert(18, "-")
                            .insert(23, "-")
                            .toString();
        }
        if (sentryIdString.length() != 36) {
            throw new IllegalArgumentException(
                    "String representation of SentryId has either 32 (UUID no dashes) or 36 characters long (completed UUID). Received: "
                            + sentryIdString);
        }
        // UUID.fromString throws IllegalArgumentException when the 36 characters are not a valid
        // UUID.
        uuid = UUID.fromString(sentryIdString);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EventId.class != o.getClass()) return false;
        EventId sentryId = (EventId) o;
        // A compareTo result of 0 means both 64-bit halves match.
        return uuid.compareTo(sentryId.uuid) == 0;
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        // Removing the dashes gives the 32-character form that the string constructor accepts.
        return uuid.toString().replace("-", "");
    }
}
