/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import fr.welmevan.kaymapcli.ui.home.HomeFragment;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.renderer.MapRenderer;

/**
 * The map view: e the map (made with the view), i the renderer, g the attribution listener, p the
 * click listeners, r the saved state to restore, s whether it holds a connectivity reference.
 * Taps and long presses on the view become map clicks at the touched coordinate.
 */
public class MapView extends FrameLayout {
  public v_2 e = new v_2(this);
  public MapRenderer i = new MapRenderer();
  public y_2 g;
  public final MapGestureDetector p = new MapGestureDetector();
  public Bundle r;
  public boolean s;
  public boolean destroyed;
  private final GestureDetector touches;

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    touches = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent event) {
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent event) {
        return e != null && p.onMapClick(e.c.fromScreenLocation(new PointF(event.getX(), event.getY())));
      }

      @Override
      public void onLongPress(MotionEvent event) {
        if (e != null) p.onMapLongClick(e.c.fromScreenLocation(new PointF(event.getX(), event.getY())));
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return touches.onTouchEvent(event);
  }

  /** Restores a saved camera and hands the map to onMapReady on the main thread. */
  public void a(HomeFragment callback) {
    CameraPosition saved = r != null ? r.getParcelable("maplibre_cameraPosition") : null;
    if (saved != null) e.d(e2.b_2.T(saved));
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!destroyed) callback.onMapReady(e);
    });
  }

  /** onDestroy. */
  public void e() {
    destroyed = true;
    i.onDestroy();
  }

  /** onLowMemory. */
  public void f() {
    i.onLowMemory();
  }
}
