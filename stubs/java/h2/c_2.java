/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package h2;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/** A camera update; a negative bearing, tilt or zoom and a null target or padding keep the current value. */
public final class c_2 {
  public final LatLng target;
  public final double bearing;
  public final double tilt;
  public final double zoom;
  public final double[] padding;

  public c_2(LatLng target, double bearing, double tilt, double zoom, double[] padding) {
    this.target = target;
    this.bearing = bearing;
    this.tilt = tilt;
    this.zoom = zoom;
    this.padding = padding;
  }

  public CameraPosition applyTo(CameraPosition camera) {
    return new CameraPosition(target != null ? target : camera.target,
        zoom >= 0 ? zoom : camera.zoom, tilt >= 0 ? tilt : camera.tilt,
        bearing >= 0 ? bearing : camera.bearing, padding != null ? padding : camera.padding);
  }
}
