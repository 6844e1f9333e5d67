/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

import android.os.Handler;
import android.os.Looper;

/**
 * Stale state: a enabled, b listener, c timer, d stale, e delay (ms) after the last fix before
 * the location counts as stale. No fix yet counts as stale.
 */
public final class H {
  public boolean a;
  public final p_2 b;
  public final Handler c;
  public boolean d = true;
  public long e;

  public H(p_2 listener, x_2 options) {
    b = listener;
    a = options.u;
    e = options.v;
    c = new Handler(Looper.getMainLooper(), message -> {
      a(true);
      return true;
    });
  }

  public void a(boolean stale) {
    d = stale;
    b.a(stale);
  }

  /** A fresh fix: restarts the timer and reports the location fresh. */
  public void b() {
    if (!a) return;
    c.removeCallbacksAndMessages(null);
    c.sendEmptyMessageDelayed(1, e);
    if (d) a(false);
  }
}
