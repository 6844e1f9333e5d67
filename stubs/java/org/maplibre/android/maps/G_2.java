/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.view.View;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/** Projection between coordinates and view pixels (Web Mercator, 512 px world at zoom 0). */
public final class G_2 {
  private final View view;
  private final Transform transform;

  public G_2(View view, Transform transform) {
    this.view = view;
    this.transform = transform;
  }

  private double worldSize() {
    return 512 * Math.pow(2, transform.d().zoom);
  }

  private static double x(double longitude) {
    return (longitude + 180) / 360;
  }

  private static double y(double latitude) {
    double sin = Math.sin(Math.toRadians(latitude));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  /**
   * Both directions here ignore bearing, tilt and padding, which MapLibre's projection takes into
   * account; the camera target maps to the view centre.
   */
  public PointF d(LatLng latLng) {
    CameraPosition camera = transform.d();
    double size = worldSize();
    return new PointF(
        (float) ((x(latLng.longitude) - x(camera.target.longitude)) * size + view.getWidth() / 2.0),
        (float) ((y(latLng.latitude) - y(camera.target.latitude)) * size + view.getHeight() / 2.0));
  }

  public LatLng fromScreenLocation(PointF point) {
    CameraPosition camera = transform.d();
    double size = worldSize();
    double mx = x(camera.target.longitude) + (point.x - view.getWidth() / 2.0) / size;
    double my = y(camera.target.latitude) + (point.y - view.getHeight() / 2.0) / size;
    double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
    return new LatLng(latitude, mx * 360 - 180);
  }
}
