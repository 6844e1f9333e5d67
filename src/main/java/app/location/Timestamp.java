/*
 * Copies a builder's millis into a final field and compares instances by that field alone.
 */
package app.location;

/** Immutable value built from a {@link app.location.TimestampBuilder}. */
public final class Timestamp {
  public final long millis;

  public Timestamp(TimestampBuilder builder) {
    this.millis = builder.millis;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Timestamp that = (Timestamp) o;
    // The float comparison is between two constant zeros and is always true, so equality depends
    // only on millis, which matches hashCode.
    return Float.compare(0.0f, 0.0f) == 0 && millis == that.millis;
  }

  /**
   * The constant part is 29791000 times 31, which is 923521000. With millis 5, the xor with
   * millis>>>32 leaves 5, so the hash is 923521005.
   */
  @Override
  public final int hashCode() {
    // The leading terms are constants; only millis varies.
    return ((int) 1000L * 29791 + (int) 0L) * 31 + (int) (millis ^ (millis >>> 32));
  }
}
