/*
 * Handles map taps by turning the tapped LatLng into a screen point and querying rendered features
 * in the two kaymap point layers there. For the first feature found, an alert dialog lists each of
 * its properties. a returns true whether or not a feature was hit.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import java.util.List;
import java.util.Map;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.t_2;
import org.maplibre.geojson.Feature;

public final class MapFeatureClickListener implements t_2 {
  public final HomeFragment fragment;

  public MapFeatureClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean a(LatLng latLng) {
    HomeFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(latLng, "latLng");

    // 1. Convert the tapped coordinates to screen pixels
    PointF screenPoint = fragment.getMapLibreMap().c.d(latLng);

    // 2. Query the map for rendered features at that point
    List features =
        fragment
            .getMapLibreMap()
            .g(screenPoint, "kaymap_points_circles", "kaymap_points_layer");
    Intrinsics.checkNotNullExpressionValue(features, "queryRenderedFeatures(...)");

    // 3. If a feature was clicked, extract its properties and show a dialog
    if (!features.isEmpty()) {
      // Only the first feature is used when several overlap; which one comes first depends on the
      // query's order.
      Feature feature = (Feature) features.get(0);

      // Get the properties from the GeoJSON point
      JsonObject props = feature.properties();
      StringBuilder sb = new StringBuilder();

      // Format properties into a readable string
      if (props != null) {
        Iterable entries = props.entrySet();
        if (entries != null) {
          for (Object element : entries) {
            Map.Entry entry = (Map.Entry) element;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Values are JsonElements printed in JSON form, so properties
            // {"name":"Well","depth":3} yield the lines name: "Well" and depth: 3, each ending in
            // a newline.
            sb.append(key + ": " + value + "\n");
          }
        }
      }

      String propertiesText = sb.toString();
      Intrinsics.checkNotNullExpressionValue(propertiesText, "toString(...)");

      // Show properties in a dialog
      new AlertDialog.Builder(fragment.requireContext())
          .setTitle("Debug Data Point")
          .setMessage(propertiesText)
          .setPositiveButton("OK", null)
          .create()
          .show();
    }

    return true;
  }
}
