/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

/**
 * UI settings: d compass view (this stand-in draws none), margins e (compass), i (logo), g
 * (attribution) as left, top, right, bottom; gesture switches k rotate, l tilt, m zoom, n scroll,
 * o horizontal scroll, p double tap, q quick zoom, r..t animations, u..w thresholds, x zoom rate,
 * y deselect markers on tap, z focal point; h logo and f attribution views.
 */
public final class N_2 {
  public s2.a_2 d;
  public int[] e = new int[4];
  public int[] i = new int[4];
  public int[] g = new int[4];
  public View h;
  public View f;
  public boolean k = true, l = true, m = true, n = true, o = true, p = true, q = true;
  public boolean r = true, s = true, t = true, u = true, v = false, w = true, y = true;
  public float x = 1.0f;
  public PointF z;

  /** Rotate gestures on or off. */
  public void f(boolean enabled) {
    k = enabled;
  }

  /** Tilt gestures on or off. */
  public void d(boolean enabled) {
    l = enabled;
  }

  /** Sets a view's margins and keeps them in margins (left, top, right, bottom). */
  public static void g(View view, int left, int top, int right, int bottom, int[] margins) {
    margins[0] = left;
    margins[1] = top;
    margins[2] = right;
    margins[3] = bottom;
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    params.setMargins(left, top, right, bottom);
    view.setLayoutParams(params);
  }
}
