/*
 * Robolectric tests that start the app through AppRun with location granted and open the
 * annotation type sheet from the location button, a map long press or the Kotlin dialog. Each test
 * taps a row, then reads back annotations.geojson in the files folder and the map's "user_point"
 * source. The assertions tie row positions to saved types: 0 camping, 3 lavoir, 4 mise_a_l_eau, 5
 * passage_impossible, 6 portage_obligatoire. Every test builds a fresh activity, and the helpers
 * drain the main looper so posted work has run before anything is checked.
 */
package fr.welmevan.kaymapcli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.v_2;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Annotations and tracking: add here, add there, tracking button, mode change, point details, Kotlin list. */
@RunWith(RobolectricTestRunner.class)
public class AnnotationTest extends AppRun {
    /**
     * Sets the GPS last known fix. Call it before grantedStart so the map screen finds a fix when
     * it starts.
     */
    private static void knownLocation(double latitude, double longitude) {
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(latitude, longitude));
    }

    /**
     * Added annotations are saved here as a GeoJSON FeatureCollection.
     */
    private static File annotationsFile() {
        return new File(app().getFilesDir(), "annotations.geojson");
    }

    /**
     * Throws if the file was never written, so call it only after at least one type has been
     * saved.
     */
    private static JSONArray savedFeatures() throws Exception {
        return new JSONObject(Files.readString(annotationsFile().toPath())).getJSONArray("features");
    }

    /** Taps the type at position in the open sheet and waits out its 500 ms before closing. */
    private DialogFragment tapType(String tag, int position) {
        // Lets the sheet's show transaction run before the sheet is looked up.
        idle();
        // Sheets shown on the activity's manager, like the Kotlin dialog under tag "dialog", are
        // found here. The map screen's sheet is found through the home fragment's parent manager
        // instead.
        DialogFragment sheet = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag);
        if (sheet == null) {
            sheet = (DialogFragment) home().getParentFragmentManager().findFragmentByTag(tag);
        }
        // The sheet's view is the list itself, as in FragmentItemListDialogListDialogBinding.
        RecyclerView list = (RecyclerView) sheet.requireView();
        // A RecyclerView creates its view holders only during layout; without these two calls the
        // holder lookup gives null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Advancing the clock, rather than only idling, also runs work posted with a delay of up
        // to 500 ms. The sheet is therefore already closed when callers check isAdded.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return sheet;
    }

    /**
     * GeoJSON stores longitude first, so index 0 is compared with longitude and index 1 with
     * latitude.
     */
    private static void assertFeature(JSONObject feature, String type, double longitude, double latitude) throws Exception {
        assertEquals(type, feature.getJSONObject("properties").getString("type"));
        JSONArray coordinates = feature.getJSONObject("geometry").getJSONArray("coordinates");
        assertEquals(longitude, coordinates.getDouble(0), 1e-9);
        assertEquals(latitude, coordinates.getDouble(1), 1e-9);
    }

    @Test
    public void locationButtonAddsTheChosenTypeAtEachDeviceLocation() throws Exception {
        // The first addition must use this last known fix. The second, made after a simulated fix
        // at 47.70, -2.80, must use that newer fix.
        knownLocation(47.66, -2.76);
        HomeFragment home = grantedStart();
        home.binding.locationButton.performClick();
        DialogFragment sheet = tapType("annotationListDialogFragment", 0);
        // Tapping a row dismisses the sheet.
        assertFalse(sheet.isAdded());
        shadowOf(locationManager()).simulateLocation(fix(47.70, -2.80));
        idle();
        home.binding.locationButton.performClick();
        tapType("annotationListDialogFragment", 4);
        JSONArray features = savedFeatures();
        // Features are appended in the order they were added.
        assertEquals(2, features.length());
        assertFeature(features.getJSONObject(0), "camping", -2.76, 47.66);
        assertFeature(features.getJSONObject(1), "mise_a_l_eau", -2.80, 47.70);
        // The map source is updated along with the file.
        assertEquals(2, ((GeoJsonSource) home.getMapLibreMap().getStyle().sources.get("user_point")).features.size());
    }

    @Test
    public void longPressAddsTheChosenTypeAtThePressedPoint() throws Exception {
        knownLocation(47.66, -2.76);
        HomeFragment home = grantedStart();
        // onMapLongClick returns true when the press is consumed.
        assertTrue(home.mapView.p.onMapLongClick(new LatLng(47.5, -2.5)));
        tapType("annotationListDialogFragment", 6);
        assertFeature(savedFeatures().getJSONObject(0), "portage_obligatoire", -2.5, 47.5);
        // Adding at the pressed point leaves the device fix at 47.66 unchanged.
        assertEquals(47.66, home.getMapLibreMap().j.l.getLatitude(), 1e-9);
        // Recreation builds a new HomeFragment, so home() is read again. The second point is
        // appended to the saved file at index 1, and both points appear on the new map.
        controller.recreate();
        idle();
        home().mapView.p.onMapLongClick(new LatLng(47.4, -2.4));
        tapType("annotationListDialogFragment", 5);
        assertFeature(savedFeatures().getJSONObject(1), "passage_impossible", -2.4, 47.4);
        assertEquals(2, ((GeoJsonSource) home().getMapLibreMap().getStyle().sources.get("user_point")).features.size());
    }

    @Test
    public void longPressWithoutAFixSavesNothing() throws Exception {
        // No known location is set, so the screen starts without a fix.
        HomeFragment home = grantedStart();
        home.mapView.p.onMapLongClick(new LatLng(47.5, -2.5));
        tapType("annotationListDialogFragment", 7);
        // Not even an empty file is written.
        assertFalse(annotationsFile().exists());
    }

    @Test
    public void trackingButtonCyclesTheTrackingModes() {
        knownLocation(47.66, -2.76);
        HomeFragment home = grantedStart();
        v_2 component = home.getMapLibreMap().j;
        // From the start value 8, successive taps give 36, then 32, then 36 again.
        assertEquals(8, component.j.a);
        home.binding.trackingButton.performClick();
        assertEquals(36, component.j.a);
        home.binding.trackingButton.performClick();
        assertEquals(32, component.j.a);
        home.binding.trackingButton.performClick();
        assertEquals(36, component.j.a);
    }

    @Test
    public void trackingButtonWithoutALocationShowsTheToastAndKeepsTheMode() {
        HomeFragment home = grantedStart();
        home.binding.trackingButton.performClick();
        // Without any fix, the tap only shows this toast, and the value stays at its start value
        // of 8.
        assertEquals("Localisation non disponible", ShadowToast.getTextOfLatestToast());
        assertEquals(8, home.getMapLibreMap().j.j.a);
    }

    @Test
    public void trackingModeChangeIsSavedAndSetsIconZoomAndPadding() {
        knownLocation(47.66, -2.76);
        HomeFragment home = grantedStart();
        // Setting 32 on home.getMapLibreMap().j is checked in four places: the view model, the
        // "tracking_mode" preference, the tracking button icon, and the camera, with zoom 16 and
        // padding[1] of 1200.
        home.getMapLibreMap().j.g(32);
        assertEquals(32, home.getHomeViewModel().trackingMode);
        assertEquals(32, mapPreferences().getInt("tracking_mode", 0));
        assertEquals(R.drawable.round_navigation_24, shadowOf(home.trackingFab.getDrawable()).getCreatedFromResId());
        assertEquals(16.0, home.getMapLibreMap().d.d().zoom, 0.0);
        assertEquals(1200, home.getMapLibreMap().padding[1]);
    }

    @Test
    public void tapOnAPointShowsItsPropertiesAndTapOnEmptyMapShowsNothing() throws Exception {
        HomeFragment home = grantedStart();
        File points = new File(app().getFilesDir(), "points.geojson");
        // One point at -2.76, 47.66 with a string property and a number property, registered below
        // as the "points" source.
        Files.writeString(points.toPath(), "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\","
                + "\"properties\":{\"name\":\"Well\",\"depth\":3},\"geometry\":{\"type\":\"Point\",\"coordinates\":[-2.76,47.66]}}]}");
        home.getMapLibreMap().getStyle().sources.put("points", new GeoJsonSource("points", points.toURI()));
        // Camera at zoom 10 over the point, so a click at 47.0, -2.0 lands well away from it.
        moveCamera(home.getMapLibreMap(), 47.66, -2.76, 10.0);
        home.mapView.p.onMapClick(new LatLng(47.0, -2.0));
        assertNull(ShadowDialog.getLatestDialog());
        home.mapView.p.onMapClick(new LatLng(47.66, -2.76));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each property becomes a "key: value" line with the value written as JSON, so the string
        // keeps its quotes and the number does not.
        assertEquals("name: \"Well\"\ndepth: 3\n", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Debug Data Point", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void kotlinListDialogAddsTheTappedTypeThroughAnnotationAdder() throws Exception {
        grantedStart();
        // The Kotlin path takes its point from AnnotationAdder's shared instance rather than the
        // map, so the location is set there directly.
        AnnotationAdder.Companion.getInstance().setNewPointLocation(fix(47.66, -2.76));
        AnnotationListDialogFragment.Companion.newInstance().show(controller.get().getSupportFragmentManager(), "dialog");
        DialogFragment sheet = tapType("dialog", 3);
        assertFalse(sheet.isAdded());
        assertFeature(savedFeatures().getJSONObject(0), "lavoir", -2.76, 47.66);
    }
}
