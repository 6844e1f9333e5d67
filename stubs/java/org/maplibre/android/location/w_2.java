/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

import android.hardware.SensorManager;
import android.view.WindowManager;

/** Compass engine over the device sensors. */
public final class w_2 {
  public final WindowManager windowManager;
  public final SensorManager sensorManager;

  public w_2(WindowManager windowManager, SensorManager sensorManager) {
    this.windowManager = windowManager;
    this.sensorManager = sensorManager;
  }
}
