/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.style.sources;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.geojson.Feature;

/** A GeoJSON source read from a file URI when created; unreadable features are left out. */
public final class GeoJsonSource extends Source {
  public final URI uri;
  public final List<Feature> features = new ArrayList<>();

  public GeoJsonSource(String id, URI uri) {
    super(id);
    this.uri = uri;
    try {
      JSONArray array = new JSONObject(new String(Files.readAllBytes(Paths.get(uri)), "UTF-8"))
          .getJSONArray("features");
      for (int index = 0; index < array.length(); index++) {
        try {
          Feature feature = Feature.fromJson(array.getJSONObject(index).toString());
          if (feature.geometry() != null) features.add(feature);
        } catch (RuntimeException unreadable) {
          // A feature without valid coordinates is not drawn.
        }
      }
    } catch (IOException | JSONException unreadable) {
      // A missing or malformed file gives an empty source.
    }
  }
}
