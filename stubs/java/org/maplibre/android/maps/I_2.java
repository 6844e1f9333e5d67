/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import java.net.URISyntaxException;

/** Called once a style has loaded. */
public interface I_2 {
  void a(J_2 style) throws URISyntaxException;
}
