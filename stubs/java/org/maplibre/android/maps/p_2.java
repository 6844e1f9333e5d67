/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

/** Style request: the style URL in d. */
public final class p_2 {
  public String d;
}
