package unnamed;

/**
 * Represents a seek point in a media stream as a description of its byte position and the
 * corresponding timeUs.
 */
public final class SeekPoint {

  /** SeekPoint that maps time 0 to position 0. */
  public static final SeekPoint ZERO = new SeekPoint(0L, 0L);

  public final long timeUs;
  public final long position;

  /**
   * @param timeUs
   *   The timeUs corresponding to the seek position, in microseconds.
   * @param position
   *   The byte offset corresponding to the requested timeUs.
   */
  public SeekPoint(final long timeUs, final long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    final SeekPoint that = (SeekPoint) other;
    // Two points are equal only when both timeUs and position match.
    return timeUs == that.timeUs && position == that.position;
  }

  @Override
  public int hashCode() {
    // Casts keep the low 32 bits, so timeUs 1L<<32 hashes like 0. Equal points still always hash
    // equal.
    int result = (int) timeUs;
    result = 31 * result + (int) position;
    return result;
  }

  @Override
  public String toString() {
    return StringUtils.appendWithSuffix(StringUtils.newBuilderOf("[timeUs=").append(timeUs).append(", position="), position, "]");
  }
}
