/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

/** How often updates are asked for, in a (ms). */
public final class LocationEngineRequest {
  public final long a;

  public LocationEngineRequest(long interval) {
    a = interval;
  }
}
