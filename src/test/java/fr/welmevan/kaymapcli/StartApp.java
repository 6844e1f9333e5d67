/*
 * Runs the app as a test rather than checking it: starts the map screen with location granted,
 * prints the view tree and the loaded style's URL, sources, layers and images, then draws the
 * whole window into target/screenshot.png. Native graphics mode is what makes the drawing into the
 * Bitmap produce real pixels.
 */
package fr.welmevan.kaymapcli;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.maps.J_2;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start under Robolectric: `mvn -q test -Dtest=StartApp`. Prints the map screen and writes target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppRun {
    @Test
    public void launch() throws Exception {
        HomeFragment home = grantedStart();
        print(home.getView(), "");
        J_2 style = home.getMapLibreMap().getStyle();
        System.out.println("style: " + style.url + "\nsources: " + style.sources.keySet()
                + "\nlayers: " + style.layers.keySet() + "\nimages: " + style.images.keySet());
        View root = controller.get().getWindow().getDecorView();
        // EXACTLY specs fix the window at 1080 by 1920 pixels, matching the bitmap size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working folder, and FileOutputStream throws if target does
        // not exist. Quality 100 is ignored because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    private static void print(View view, String indent) {
        // Views without an id print no name; the others show their resource entry name after #.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id + (view.isShown() ? " shown" : " hidden"));
        if (view instanceof ViewGroup) {
            // Depth first, indenting two more spaces per level.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
