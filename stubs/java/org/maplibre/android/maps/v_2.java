/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Point;

/**
 * The map: b UI settings, c projection, d camera, f.a the map view, j location component, m debug
 * flag; the style is loaded by i and read by c() or getStyle().
 */
public final class v_2 {
  /** Holds the map view in a. */
  public static final class ViewHolder {
    public final Object a;

    ViewHolder(Object view) {
      a = view;
    }
  }

  /** Pixels around a click within which a point feature counts as hit. */
  public static final float HIT_RADIUS = 24f;

  public final N_2 b = new N_2();
  public final Transform d = new Transform();
  public final G_2 c;
  public final ViewHolder f;
  public final org.maplibre.android.location.v_2 j;
  public boolean m;
  public final int[] padding = new int[4];
  private J_2 style;

  public v_2(MapView view) {
    c = new G_2(view, d);
    f = new ViewHolder(view);
    j = new org.maplibre.android.location.v_2(this);
  }

  /** Moves the camera at once. */
  public void d(h2.c_2 update) {
    d.move(update);
  }

  /** Cancels camera transitions; moves are never animated here. */
  public void e() {}

  /** Content padding left, top, right, bottom. */
  public void h(int left, int top, int right, int bottom) {
    padding[0] = left;
    padding[1] = top;
    padding[2] = right;
    padding[3] = bottom;
  }

  /** Replaces the style by the one at builder.d and calls back once it is loaded. */
  public void i(p_2 builder, I_2 callback) {
    J_2 next = new J_2(builder.d);
    style = next;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (style != next) return;
      next.f = true;
      try {
        callback.a(next);
      } catch (URISyntaxException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  public J_2 c() {
    return style != null && style.f ? style : null;
  }

  public J_2 getStyle() {
    return c();
  }

  /** Point features of the given layers' GeoJSON sources that are drawn near the point. */
  public List<Feature> g(PointF point, String... layerIds) {
    List<Feature> hits = new ArrayList<>();
    J_2 current = c();
    if (current == null) return hits;
    double zoom = d.d().zoom;
    for (String layerId : layerIds) {
      Layer layer = current.layers.get(layerId);
      if (layer == null || zoom < layer.minZoom || zoom >= layer.maxZoom) continue;
      Source source = current.sources.get(layer.sourceId);
      if (!(source instanceof GeoJsonSource)) continue;
      for (Feature feature : ((GeoJsonSource) source).features) {
        if (!(feature.geometry() instanceof Point) || hits.contains(feature)) continue;
        Point at = (Point) feature.geometry();
        PointF shown = c.d(new org.maplibre.android.geometry.LatLng(at.latitude(), at.longitude()));
        if (Math.hypot(shown.x - point.x, shown.y - point.y) <= HIT_RADIUS) hits.add(feature);
      }
    }
    return hits;
  }
}
