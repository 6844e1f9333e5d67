/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/** Keeps the camera; moves happen at once since nothing is animated. */
public final class Transform {
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0, new double[4]);

  public CameraPosition d() {
    return camera;
  }

  public void move(h2.c_2 update) {
    camera = update.applyTo(camera);
  }

  public void b(v_2 map, h2.c_2 update, int durationMs, Object callback) {
    move(update);
  }
}
