/*
 * Robolectric tests of drawer navigation between the map and gallery screens, the gallery's two
 * outside links, the asset copy helper, and the Kotlin HomeViewModel's satellite toggle. The
 * navigation test goes from home to the gallery and back through the menu, checking which item is
 * marked and that the map style is rebuilt on return.
 */
package fr.welmevan.kaymapcli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import fr.welmevan.kaymapcli.ui.gallery.GalleryFragment;
import fr.welmevan.kaymapcli.ui.home.HomeViewModel;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gallery screen and navigation, asset copy, Kotlin view model. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends AppRun {
    /**
     * Clicks the view by id and takes the next activity start the shadow recorded. Each call
     * consumes one start, so the checks stay in click order.
     */
    private void assertOpened(int link, String url) {
        controller.get().findViewById(link).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void galleryItemShowsLinksAndHomeBringsTheMapBack() {
        grantedStart();
        NavigationView nav = controller.get().findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        // Runs the item as if it were tapped in the drawer, which goes through the menu's
        // selection listener.
        menu.performIdentifierAction(R.id.nav_gallery, 0);
        idle();
        assertTrue(shown() instanceof GalleryFragment);
        // The checked item must follow the new destination.
        assertTrue(menu.findItem(R.id.nav_gallery).isChecked());
        assertOpened(R.id.linkOsm, "https://www.openstreetmap.org");
        assertOpened(R.id.linkIgn, "https://www.ign.fr");

        menu.performIdentifierAction(R.id.nav_home, 0);
        idle();
        assertTrue(menu.findItem(R.id.nav_home).isChecked());
        // The map screen is built again on return, and its style again carries the user point
        // layer.
        assertTrue(home().getMapLibreMap().getStyle().layers.containsKey("user_point_layer"));
    }

    @Test
    public void assetFilePathHoldsTheAssetBytes() throws Exception {
        // The asset is copied into the files folder under the same name, and the absolute path is
        // returned.
        String path = FileUtils.INSTANCE.getAssetFilePath(app(), "asset_copy.txt");
        assertEquals(new File(app().getFilesDir(), "asset_copy.txt").getAbsolutePath(), path);
        assertArrayEquals("kaymap asset\n".getBytes("UTF-8"), Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void kotlinViewModelTogglesSatelliteBothWays() {
        // Two toggles must come back to the first style URL.
        HomeViewModel model = new HomeViewModel();
        String map = model.getMapStyleUrl();
        model.toggleSatellite();
        assertNotEquals(map, model.getMapStyleUrl());
        model.toggleSatellite();
        assertEquals(map, model.getMapStyleUrl());
    }
}
