/*
 * millis is read only when a Timestamp is constructed; later writes do not change that Timestamp.
 */
package app.location;

/** Mutable holder used to build a {@link app.location.Timestamp}. */
public final class TimestampBuilder {
  public long millis;
}
