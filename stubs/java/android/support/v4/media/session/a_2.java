/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package android.support.v4.media.session;

import android.location.Location;

/** Location helpers. */
public final class a_2 {
  private a_2() {}

  private static final long TWO_MINUTES = 2 * 60 * 1000L;

  /** Whether a new fix is better than the current one: newer, or as recent and more accurate. */
  public static boolean t(Location location, Location current) {
    if (current == null) return true;
    long age = location.getTime() - current.getTime();
    if (age > TWO_MINUTES) return true;
    if (age < -TWO_MINUTES) return false;
    float accuracy = location.getAccuracy() - current.getAccuracy();
    boolean sameProvider = location.getProvider() == null
        ? current.getProvider() == null : location.getProvider().equals(current.getProvider());
    if (accuracy < 0) return true;
    if (age > 0 && accuracy <= 0) return true;
    return age > 0 && accuracy <= 200 && sameProvider;
  }
}
