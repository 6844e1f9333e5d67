/*
 * Handles two kinds of click, chosen by the action code given at construction. Action 0 comes from
 * an annotation-type grid item. It tints the item, appends a GeoJSON Point feature for the chosen
 * type at the location held in AnnotationAdder, if any, to annotations.geojson in the app's files
 * directory, redraws the annotations and posts a delayed task. Any other action switches a MapLibre
 * location component between camera modes, or shows a toast when no location is available. Checked
 * exceptions from the file and JSON work are rethrown unchanged through sneakyThrow.
 */
package app.annotation;

import android.location.Location;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import fr.welmevan.kaymapcli.AnnotationAdder;
import fr.welmevan.kaymapcli.R;
import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.location.v_2;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import app.home.HomeViewModel;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * The meaning of source, fragment and payload depends on action. For 0 they are the
     * AnnotationViewHolder, the AnnotationFragment and the AnnotationType; for any other value
     * they are a Location (null when unknown), a HomeFragment and a location component (v_2).
     */
    public final int action;
    public final Object source;
    public final Fragment fragment;
    public final Object payload;

    public HomeClickListener(Object source, Fragment fragment, Object payload, int action) {
        this.action = action;
        this.source = source;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (action) {
                case 0: {
                    AnnotationViewHolder holder = (AnnotationViewHolder) source;
                    AnnotationFragment annotationFragment = (AnnotationFragment) fragment;
                    AnnotationType type = (AnnotationType) payload;
                    // The row is tinted at once; the task posted at the end of this branch runs
                    // 500 ms later.
                    int color = annotationFragment.getResources().getColor(R.color.yellow);
                    View itemView = holder.itemView;
                    itemView.setBackgroundColor(color);
                    AnnotationAdder state = AnnotationAdder.Companion.getInstance();
                    // Without a location there is no point to save, and the sheet stays open.
                    Location location = state.getNextLocation();
                    if (location == null) {
                        return;
                    }
                    // The file path comes from the home fragment's context, so AnnotationAdder
                    // must already hold an attached HomeFragment, or the cast or requireContext
                    // fails.
                    HomeFragment homeFragment = (HomeFragment) state.getHomeFragment();
                    File file = new File(homeFragment.requireContext().getFilesDir(), "annotations.geojson");
                    // Start from an empty feature collection when the file is missing or blank
                    if (!file.exists() || file.length() <= 2L) {
                        // A length of 2 bytes or less counts as blank, for example an empty file
                        // or "{}". The seed supplies the features array that getJSONArray needs
                        // further down.
                        FilesKt.writeText(new File(homeFragment.requireContext().getFilesDir(), "annotations.geojson"),
                                "{\n    \"type\": \"FeatureCollection\",\n    \"features\": []\n}", Charsets.UTF_8);
                    }
                    Charset charset = Charsets.UTF_8;
                    Reader reader = new InputStreamReader(new FileInputStream(file), charset);
                    String content;
                    try {
                        StringWriter writer = new StringWriter();
                        char[] buffer = new char[8192];
                        // Reads the whole file in 8192-char chunks; read returns -1 at end of
                        // stream, which ends the loop.
                        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                            writer.write(buffer, 0, read);
                        }
                        content = writer.toString();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(reader, e);
                        }
                    }
                    CloseableKt.closeFinally(reader, null);
                    JSONObject collection = new JSONObject(content);
                    JSONObject feature = new JSONObject();
                    feature.put("type", "Feature");
                    JSONObject properties = new JSONObject();
                    // fid is the current epoch time in milliseconds and id is a random UUID, so
                    // two taps in the same millisecond share a fid but not an id.
                    properties.put("fid", System.currentTimeMillis());
                    properties.put("id", UUID.randomUUID().toString());
                    properties.put("user_id_ajout", "You");
                    properties.put("type", type.getGeoJsonType());
                    properties.put("date_ajout", LocalDate.now().toString());
                    // The deletion fields are written as JSON null, so a new feature carries the
                    // delete keys from the start.
                    Object none = JSONObject.NULL;
                    properties.put("user_id_delete", none);
                    properties.put("date_delete", none);
                    feature.put("properties", properties);
                    JSONObject geometry = new JSONObject();
                    geometry.put("type", "Point");
                    JSONArray coordinates = new JSONArray();
                    // GeoJSON orders coordinates as longitude then latitude.
                    coordinates.put(Double.valueOf(location.getLongitude()));
                    coordinates.put(Double.valueOf(location.getLatitude()));
                    geometry.put("coordinates", coordinates);
                    feature.put("geometry", geometry);
                    // The feature is appended to the existing list and the whole collection is
                    // rewritten to the same file.
                    collection.getJSONArray("features").put(feature);
                    String updated = collection.toString();
                    FilesKt.writeText(file, updated, Charsets.UTF_8);
                    String message = "Annotation added: " + type;
                    System.out.println(message);
                    // The shared state is notified only after the file write has succeeded.
                    state.updateAnnotations();
                    itemView.postDelayed(() -> annotationFragment.dismiss(), 500L);
                    return;
                }
                default: {
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    v_2 locationComponent = (v_2) payload;
                    if (source != null) {
                        HomeViewModel viewModel = homeFragment.getHomeViewModel();
                        locationComponent.b();
                        // The component's current mode is stored in the view model and then read
                        // back to choose the next mode.
                        viewModel.trackingMode = locationComponent.j.a;
                        int cameraMode = homeFragment.getHomeViewModel().trackingMode;
                        // Toggle between the two tracking camera modes
                        if (cameraMode != 8) {
                            if (cameraMode != 32) {
                                // Traced: mode 8 or 32 becomes 36, mode 36 becomes 32, and any
                                // other mode is left unchanged.
                                if (cameraMode == 36) {
                                    locationComponent.g(32);
                                }
                            } else {
                                locationComponent.g(36);
                            }
                        } else {
                            locationComponent.g(36);
                        }
                    } else {
                        Toast.makeText(homeFragment.requireContext(), "Localisation non disponible", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // An IOException or JSONException leaves onClick unwrapped, even though the interface
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O and JSON exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
