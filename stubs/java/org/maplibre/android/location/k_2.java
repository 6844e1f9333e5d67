/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

import android.content.Context;
import org.maplibre.android.maps.Transform;

/** Camera controller: a the camera mode (8 none), l whether tracking gestures are allowed. */
public final class k_2 {
  public int a = 8;
  public boolean l;
  public x_2 options;

  public k_2(Context context, org.maplibre.android.maps.v_2 map, Transform transform, s_2 listener, x_2 options, q_2 callback) {
    this.options = options;
  }

  public void d(x_2 options) {
    this.options = options;
  }
}
