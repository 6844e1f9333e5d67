/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import org.maplibre.android.geometry.LatLng;

/** Map click listener; true consumes the click. */
public interface t_2 {
  boolean a(LatLng latLng);
}
