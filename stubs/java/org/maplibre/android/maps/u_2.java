/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import org.maplibre.android.geometry.LatLng;

/** Map long click listener; true consumes the long click. */
public interface u_2 {
  boolean a(LatLng latLng);
}
