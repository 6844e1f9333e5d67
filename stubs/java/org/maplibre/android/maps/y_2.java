/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

/** Attribution click listener: b is its dialog manager (c_2), c the UI settings. */
public final class y_2 {
  public Object b;
  public Object c;
}
