/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

import org.maplibre.android.maps.J_2;

/** The location indicator layer; i switches its accuracy pulse. */
public final class z_2 {
  /** Accuracy pulse switch. */
  public static final class Pulse {
    public boolean on;

    public void b(boolean on) {
      this.on = on;
    }
  }

  public final Pulse i = new Pulse();
  public final J_2 style;
  public x_2 options;

  public z_2(org.maplibre.android.maps.v_2 map, J_2 style, e1.e update, e1.e cancel, Z.m_2 bitmaps, x_2 options, t_2 listener) {
    this.style = style;
    this.options = options;
  }

  public void a(x_2 options) {
    this.options = options;
  }
}
