package fr.welmevan.kaymapcli;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences mapPreferences() {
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

    HomeFragment home() {
        return (HomeFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
