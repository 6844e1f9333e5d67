/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

import org.maplibre.android.geometry.LatLng;

/** The component's map click listener; it leaves clicks to the others. */
public final class n_2 implements org.maplibre.android.maps.t_2 {
  @Override
  public boolean a(LatLng latLng) {
    return false;
  }
}
