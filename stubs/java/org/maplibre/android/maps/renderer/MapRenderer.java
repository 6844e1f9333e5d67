/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps.renderer;

import java.util.ArrayList;
import java.util.List;

/** The renderer is not rebuilt: it records the lifecycle calls it receives. */
public final class MapRenderer {
  public final List<String> calls = new ArrayList<>();

  public void onStart() {
    calls.add("start");
  }

  public void onResume() {
    calls.add("resume");
  }

  public void onPause() {
    calls.add("pause");
  }

  public void onStop() {
    calls.add("stop");
  }

  public void onDestroy() {
    calls.add("destroy");
  }

  public void onLowMemory() {
    calls.add("lowMemory");
  }
}
