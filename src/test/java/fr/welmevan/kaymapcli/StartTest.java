/*
 * Robolectric check that a granted start shows the map screen with its three buttons bound and the
 * view model's default style loaded, including the points layer.
 */
package fr.welmevan.kaymapcli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {
    @Test
    public void opensTheMapScreenWithItsButtonsAndDefaultStyle() {
        HomeFragment home = grantedStart();
        assertNotNull(home.binding.locationButton);
        assertNotNull(home.binding.compassButton);
        assertNotNull(home.binding.trackingButton);
        assertEquals(home.getHomeViewModel().defaultStyleUrl, home.getMapLibreMap().getStyle().url);
        assertTrue(home.getMapLibreMap().getStyle().layers.containsKey("kaymap_points_layer"));
    }
}
