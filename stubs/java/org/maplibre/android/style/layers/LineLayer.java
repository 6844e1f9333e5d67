/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.style.layers;

public final class LineLayer extends Layer {
  public LineLayer(String id, String sourceId) {
    super(id, sourceId);
  }
}
