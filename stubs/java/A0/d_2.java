/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package A0;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import app.location.LocationUpdateListener;
import java.util.HashMap;
import java.util.Map;
import org.maplibre.android.location.LocationEngineRequest;
import org.maplibre.android.location.u_2;

/** Location engine over Android's LocationManager (GPS provider). */
public final class d_2 {
  private final LocationManager manager;
  private final Map<u_2, LocationUpdateListener> listeners;

  public d_2(Context context) {
    manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    listeners = new HashMap<>();
  }

  /** The same engine behind another handle. */
  public d_2(d_2 engine) {
    manager = engine.manager;
    listeners = engine.listeners;
  }

  public void L(LocationEngineRequest request, u_2 callback, Looper looper) {
    LocationUpdateListener listener = listeners.computeIfAbsent(callback, LocationUpdateListener::new);
    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.a, 0f, listener, looper);
  }

  public void J(u_2 callback) {
    LocationUpdateListener listener = listeners.remove(callback);
    if (listener != null) manager.removeUpdates(listener);
  }

  public Location lastLocation() {
    return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
  }
}
