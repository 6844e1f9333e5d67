/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.style.sources;

/** A vector tile source; tiles are never fetched here, so it holds no features. */
public final class VectorSource extends Source {
  public final String url;

  public VectorSource(String id, String url) {
    super(id);
    this.url = url;
  }
}
