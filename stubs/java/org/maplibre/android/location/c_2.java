/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

/** Animation coordinator: g accuracy animation factor, j and k animation switches, a(state). */
public final class c_2 {
  public float g;
  public boolean j;
  public boolean k;
  public int state;

  public c_2(org.maplibre.android.maps.G_2 projection, e1.e first, e1.e second) {}

  public void a(int state) {
    this.state = state;
  }
}
