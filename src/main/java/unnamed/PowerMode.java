/*
 * Two power settings; declaration order fixes their ordinal values.
 */
package unnamed;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
