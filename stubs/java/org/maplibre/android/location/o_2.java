/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

import org.maplibre.android.geometry.LatLng;

/** The component's map long click listener; it leaves long clicks to the others. */
public final class o_2 implements org.maplibre.android.maps.u_2 {
  @Override
  public boolean a(LatLng latLng) {
    return false;
  }
}
