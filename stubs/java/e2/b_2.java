/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package e2;

import org.maplibre.android.camera.CameraPosition;

/** Camera update factory. */
public final class b_2 {
  private b_2() {}

  public static h2.c_2 T(CameraPosition position) {
    return new h2.c_2(position.target, position.bearing, position.tilt, position.zoom, position.padding);
  }
}
