/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.style.layers;

import android.os.Looper;
import app.pair.b_2;
import java.util.LinkedHashMap;
import java.util.Map;

/** A style layer: id, source, source layer, zoom range and properties. */
public abstract class Layer {
  public final String id;
  public final String sourceId;
  public String sourceLayer;
  public float minZoom = 0f;
  public float maxZoom = 24f;
  public final Map<String, Object> properties = new LinkedHashMap<>();

  protected Layer(String id, String sourceId) {
    this.id = id;
    this.sourceId = sourceId;
  }

  /** Layers may only be changed on the main thread. */
  public static void a() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Layers may only be changed on the main thread.");
    }
  }

  public void d(b_2... values) {
    a();
    for (b_2 value : values) properties.put(value.name, value.value);
  }

  public void nativeSetSourceLayer(String sourceLayer) {
    this.sourceLayer = sourceLayer;
  }

  public void nativeSetMinZoom(float zoom) {
    minZoom = zoom;
  }

  public void nativeSetMaxZoom(float zoom) {
    maxZoom = zoom;
  }
}
