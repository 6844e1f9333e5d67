/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.style.sources;

/** A style source, known by its id. */
public abstract class Source {
  public final String id;

  protected Source(String id) {
    this.id = id;
  }
}
