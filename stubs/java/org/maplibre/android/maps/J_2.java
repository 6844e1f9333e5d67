/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import android.graphics.Bitmap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.Source;

/** A style: its URL, sources, layers and images; f is true once loaded. */
public final class J_2 {
  public final String url;
  public boolean f;
  public final Map<String, Source> sources = new LinkedHashMap<>();
  public final Map<String, Layer> layers = new LinkedHashMap<>();
  public final Map<String, Bitmap> images = new LinkedHashMap<>();

  public J_2(String url) {
    this.url = url;
  }

  public void a(String name, Bitmap image) {
    images.put(name, image);
  }

  public void b(Layer layer) {
    addLayer(layer);
  }

  public void e(Source source) {
    addSource(source);
  }

  public boolean j(String layerId) {
    return removeLayer(layerId);
  }

  public boolean k(String sourceId) {
    return removeSource(sourceId);
  }

  public void addLayer(Layer layer) {
    if (layers.containsKey(layer.id)) throw new IllegalStateException("Layer " + layer.id + " already exists");
    layers.put(layer.id, layer);
  }

  public void addSource(Source source) {
    if (sources.containsKey(source.id)) throw new IllegalStateException("Source " + source.id + " already exists");
    sources.put(source.id, source);
  }

  public boolean removeLayer(String layerId) {
    return layers.remove(layerId) != null;
  }

  /** A source still used by a layer stays. */
  public boolean removeSource(String sourceId) {
    for (Layer layer : layers.values()) {
      if (sourceId.equals(layer.sourceId)) return false;
    }
    return sources.remove(sourceId) != null;
  }
}
