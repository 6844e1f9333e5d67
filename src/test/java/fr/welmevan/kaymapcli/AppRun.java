/*
 * Shared base for the Robolectric tests. Static helpers reach the application, its location
 * manager and the "MapPreferences" file, and build GPS fixes. start drives MainActivity through
 * setup and returns the map screen from the navigation host. The controller field holds the
 * activity from the latest start, and shown and home read it again on each call, so they follow
 * recreation. grantedStart grants location before starting; start alone leaves the permission
 * request open, which MapScreenTest answers by hand.
 */
package fr.welmevan.kaymapcli;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.v_2;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does and reaches the map screen. */
abstract class AppRun {
    ActivityController<MainActivity> controller;

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Runs every task already due on the main looper without moving the clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    static void moveCamera(v_2 map, double latitude, double longitude, double zoom) {
        map.d(e2.b_2.T(new CameraPosition(new LatLng(latitude, longitude), zoom, -1.0, -1.0, null)));
    }

    static SharedPreferences mapPreferences() {
        // Mode 0 is MODE_PRIVATE.
        return app().getSharedPreferences("MapPreferences", 0);
    }

    HomeFragment start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return home();
    }

    HomeFragment grantedStart() {
        grantLocation();
        return start();
    }

    /** The screen that the navigation host shows. */
    Fragment shown() {
        // The nav host's child manager marks the current destination as its primary navigation
        // fragment.
        return controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Throws ClassCastException while another screen, such as the gallery, is shown.
     */
    HomeFragment home() {
        return (HomeFragment) shown();
    }
}
