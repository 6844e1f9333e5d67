/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

import android.location.Location;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Transform;

/**
 * The location component. a map, b camera, c options, d engine, e request, f engine callback,
 * h compass engine, i indicator layer, j camera mode (j.a), k animations, l last location; n
 * activated, o enabled, p started, q layer ready; s stale state; v stale listeners, w tracking
 * mode listeners; y update interval.
 */
public final class v_2 {
  public final org.maplibre.android.maps.v_2 a;
  public final Transform b;
  public x_2 c;
  public A0.d_2 d;
  public final LocationEngineRequest e = new LocationEngineRequest(1000L);
  public final u_2 f = new u_2(new WeakReference<>(this));
  public w_2 h;
  public z_2 i;
  public k_2 j;
  public c_2 k;
  public Location l;
  public boolean n;
  public boolean o;
  public boolean p;
  public boolean q;
  public H s;
  public final List<p_2> v = new ArrayList<>();
  public final List<G_2> w = new ArrayList<>();
  public long y;
  public int renderMode;
  public final n_2 C = new n_2();
  public final o_2 D = new o_2();
  public final p_2 E = stale -> {
    for (p_2 listener : new ArrayList<>(v)) listener.a(stale);
  };
  public final q_2 F = new q_2();
  public final s_2 H = new s_2();
  public final t_2 I = new t_2();

  public v_2(org.maplibre.android.maps.v_2 map) {
    a = map;
    b = map.d;
  }

  /** Checks that the component was activated. */
  public void b() {
    if (!n) {
      throw new IllegalStateException("The LocationComponent has to be activated before any other methods are invoked.");
    }
  }

  /** Starts: once activated and started, the layer is ready and an enabled component gets updates. */
  public void d() {
    if (!n || !p) return;
    q = true;
    if (o && d != null) {
      h();
      d.L(e, f, Looper.getMainLooper());
    }
  }

  /** Stops location updates. */
  public void e() {
    q = false;
    if (d != null) d.J(f);
  }

  /** Sets the camera mode (8 none, 24/32/34/36 tracking) and tells the listeners of a change. */
  public void g(int mode) {
    if (j.a == mode) return;
    j.a = mode;
    follow();
    for (G_2 listener : new ArrayList<>(w)) {
      if (mode == 8) listener.a();
      listener.b(mode);
    }
  }

  /** Takes the engine's last known location. */
  public void h() {
    if (d == null) return;
    Location last = d.lastLocation();
    if (last != null) p(last, true);
  }

  public void i(int renderMode) {
    this.renderMode = renderMode;
  }

  /** Shows the accuracy pulse. */
  public void j() {
    i.i.b(true);
  }

  /** Tilt while tracking. */
  public void k(double tilt) {
    if (j.a != 8) b.move(new h2.c_2(null, -1.0, tilt, -1.0, null));
  }

  /** Zoom while tracking. */
  public void q(double zoom) {
    if (j.a != 8) b.move(new h2.c_2(null, -1.0, -1.0, zoom, null));
  }

  /** A new location: kept, reported fresh and followed by the camera while tracking. */
  public void p(Location location, boolean fromLastLocation) {
    l = location;
    if (location == null) return;
    if (s != null) s.b();
    follow();
  }

  private void follow() {
    if (l != null && j != null && j.a != 8) {
      b.move(new h2.c_2(new LatLng(l.getLatitude(), l.getLongitude()), -1.0, -1.0, -1.0, null));
    }
  }
}
