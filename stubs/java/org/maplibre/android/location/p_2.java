/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

/** Told whether the location has gone stale. */
public interface p_2 {
  void a(boolean stale);
}
