/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

import java.lang.ref.WeakReference;

/** Engine callback holding its location component weakly in a. */
public final class u_2 {
  public final WeakReference<v_2> a;

  public u_2(WeakReference<v_2> component) {
    a = component;
  }
}
