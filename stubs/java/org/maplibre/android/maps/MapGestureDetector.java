/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.geometry.LatLng;

/** Holds the click (f) and long click (g) listeners and hands each click to them in order. */
public final class MapGestureDetector {
  public final List<t_2> f = new ArrayList<>();
  public final List<u_2> g = new ArrayList<>();

  /** Cancels running gesture animations; nothing is animated here. */
  public void a() {}

  public boolean onMapClick(LatLng point) {
    for (t_2 listener : new ArrayList<>(f)) {
      if (listener.a(point)) return true;
    }
    return false;
  }

  public boolean onMapLongClick(LatLng point) {
    for (u_2 listener : new ArrayList<>(g)) {
      if (listener.a(point)) return true;
    }
    return false;
  }
}
