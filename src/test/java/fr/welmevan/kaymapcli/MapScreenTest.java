/*
 * Robolectric tests of the map screen. They cover the location permission and its answers; the
 * layers, sources and images added once the style loads; and the compass style switch. They also
 * cover camera saving in "MapPreferences", lifecycle forwarding to the map view, and delivery of
 * location fixes. Most tests grant location first, while the permission tests start without it and
 * answer the activity's request themselves. Preferences and files are written before start when a
 * test needs saved state.
 */
package fr.welmevan.kaymapcli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import app.home.HomeViewModel;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.J_2;
import org.maplibre.android.maps.v_2;
import org.maplibre.android.storage.FileSource;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The map screen: permission, style overlays, compass, camera, lifecycle, location. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest extends AppRun {
    /**
     * Answers the activity's last request using Android's result codes: 0 for granted, -1 for
     * denied.
     */
    private void answerPermissionRequest(int... results) {
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
        controller.get().onRequestPermissionsResult(request.requestCode,
                results.length == 0 ? new String[0] : request.requestedPermissions, results);
        idle();
    }

    @Test
    public void asksForLocationAndSetsUpTheMapOnceGranted() {
        HomeFragment home = start();
        // There is no map until the permission is answered.
        assertNull(home.getMapLibreMap());
        // The shadow must already report the grant when the answer arrives.
        grantLocation();
        answerPermissionRequest(0, 0);
        assertTrue(home.getMapLibreMap().getStyle().layers.containsKey("kaymap_points_layer"));
    }

    @Test
    public void refusedOrEmptyPermissionAnswerShowsTheToastAndNoMap() {
        // Covers both a denial and an empty answer. start builds a new activity each round, and
        // the toast is reset so the check sees only this round's toast.
        for (int[] results : new int[][] {{-1, -1}, {}}) {
            ShadowToast.reset();
            HomeFragment home = start();
            answerPermissionRequest(results);
            assertEquals("Permissions de localisation refusées.", ShadowToast.getTextOfLatestToast());
            assertNull(home.getMapLibreMap());
        }
    }

    @Test
    public void loadedStyleGetsOverlaysIconsUserPointsAndTheSavedTrackingMode() throws Exception {
        // Saved state before start: mode 32 and one annotation, both expected back once the style
        // loads.
        mapPreferences().edit().putInt("tracking_mode", 32).commit();
        Files.writeString(new File(app().getFilesDir(), "annotations.geojson").toPath(),
                "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{\"type\":\"lavoir\"},"
                        + "\"geometry\":{\"type\":\"Point\",\"coordinates\":[-2.76,47.66]}}]}");
        HomeFragment home = grantedStart();
        J_2 style = home.getMapLibreMap().getStyle();
        // Compared as lists, so sources and layers must come back in exactly this order.
        assertEquals(List.of("surface_hydro", "troncon_hydro", "barrages", "points", "user_point"), List.copyOf(style.sources.keySet()));
        assertEquals(List.of("surface_hydrographiques_kaymap_layer", "troncon_hydrographiques_kaymap_layer",
                "troncon_hydrographiques_kaymap_outline", "barrages_kaymap_layer", "kaymap_points_circles",
                "kaymap_points_layer", "user_point_layer"), List.copyOf(style.layers.keySet()));
        // Eight images are registered.
        assertEquals(8, style.images.size());
        // The single saved annotation is loaded into user_point.
        assertEquals(1, ((GeoJsonSource) style.sources.get("user_point")).features.size());
        org.maplibre.android.location.v_2 component = home.getMapLibreMap().j;
        assertTrue(component.n && component.o);
        assertEquals(32, component.j.a);
    }

    @Test
    public void compassSwitchesStylesBothWaysAndKeepsTheCamera() {
        HomeFragment home = grantedStart();
        HomeViewModel model = home.getHomeViewModel();
        v_2 map = home.getMapLibreMap();
        // Zoom 12 over 47.66, -2.76, which the style switch must keep.
        moveCamera(map, 47.66, -2.76, 12.0);
        home.binding.compassButton.performClick();
        idle();
        // After one click the alternate style is loaded, and the user point layer is added to it
        // again.
        assertTrue(model.altStyleActive);
        assertEquals(model.altStyleUrl, map.getStyle().url);
        assertTrue(map.getStyle().layers.containsKey("user_point_layer"));
        assertEquals(47.66, map.d.d().target.latitude, 1e-9);
        assertEquals(12.0, map.d.d().zoom, 1e-9);
        home.binding.compassButton.performClick();
        idle();
        // A second click returns to the default style.
        assertFalse(model.altStyleActive);
        assertEquals(model.defaultStyleUrl, map.getStyle().url);
    }

    @Test
    public void pauseSavesTheCameraAndTheNextStartRestoresIt() {
        moveCamera(grantedStart().getMapLibreMap(), 47.66, -2.76, 12.0);
        // Pausing writes the camera into the preferences as floats.
        controller.pause().stop().destroy();
        // The comparison is exact because both sides are floats.
        assertEquals(47.66f, mapPreferences().getFloat("camera_latitude", 0f), 0f);
        assertEquals(-2.76f, mapPreferences().getFloat("camera_longitude", 0f), 0f);
        CameraPosition restored = start().getMapLibreMap().d.d();
        // The tolerance is 1e-5 because the restored target comes from a float, and 47.66f widened
        // to double differs from 47.66 by less than 2e-6.
        assertEquals(47.66, restored.target.latitude, 1e-5);
        assertEquals(-2.76, restored.target.longitude, 1e-5);
        assertEquals(12.0, restored.zoom, 1e-9);
    }

    @Test
    public void cameraOnLatitudeOrLongitudeZeroIsNotRestored() {
        // Latitude 47.66 with longitude exactly 0 counts as no saved camera, so the zoom stays 0
        // instead of the saved 12.
        mapPreferences().edit().putFloat("camera_latitude", 47.66f).putFloat("camera_longitude", 0f)
                .putFloat("camera_zoom", 12f).commit();
        assertEquals(0.0, grantedStart().getMapLibreMap().d.d().zoom, 0.0);
    }

    @Test
    public void lifecycleCallsReachTheMapView() {
        Context context = app();
        // The count read through b_2.a(context).c rises by one while the screen runs and must
        // return to this value after destroy.
        int receivers = org.maplibre.android.net.b_2.a(context).c;
        HomeFragment home = grantedStart();
        List<String> calls = home.mapView.i.calls;
        assertEquals(receivers + 1, org.maplibre.android.net.b_2.a(context).c);
        assertTrue(FileSource.b(context).active);
        controller.get().onLowMemory();
        Bundle state = new Bundle();
        // Saving state happens between lowMemory and pause and does not appear among the recorded
        // calls.
        controller.saveInstanceState(state);
        controller.pause().stop().destroy();
        // The map view must receive each call once, in this order.
        assertEquals(List.of("start", "resume", "lowMemory", "pause", "stop", "destroy"), calls);
        assertEquals(receivers, org.maplibre.android.net.b_2.a(context).c);
        assertFalse(FileSource.b(context).active);
        // Setting up with the saved bundle must give the new map view a state in which
        // maplibre_savedState is true.
        controller = Robolectric.buildActivity(MainActivity.class).setup(state);
        assertTrue(home().mapView.r.getBoolean("maplibre_savedState"));
    }

    @Test
    public void locationUpdatesReachTheComponentAndEnableTheButtons() {
        HomeFragment home = grantedStart();
        // The button stays disabled until a fix arrives.
        assertFalse(home.binding.locationButton.isEnabled());
        // idle delivers the simulated fix, which then reaches the map's location component and
        // enables both buttons.
        shadowOf(locationManager()).simulateLocation(fix(47.66, -2.76));
        idle();
        assertEquals(47.66, home.getMapLibreMap().j.l.getLatitude(), 0.0);
        assertTrue(home.binding.locationButton.isEnabled());
        assertTrue(home.binding.trackingButton.isEnabled());
    }
}
