/*
 * Two interpolation kinds; declaration order fixes their ordinal values.
 */
package unnamed;

public enum InterpolatorType {
    EXPONENTIAL,
    LINEAR
}
