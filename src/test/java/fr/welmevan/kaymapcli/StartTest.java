package fr.welmevan.kaymapcli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensTheMapScreenWithItsButtonsAndDefaultStyle() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(home.binding.locationButton);
        assertNotNull(home.binding.compassButton);
        assertNotNull(home.binding.trackingButton);
        assertEquals(home.getHomeViewModel().defaultStyleUrl, home.getMapLibreMap().getStyle().url);
        assertTrue(home.getMapLibreMap().getStyle().layers.containsKey("kaymap_points_layer"));
    }
}
