/*
 * Forwards a loaded style to HomeFragment.onStyleLoaded and, unlike CameraRestoreCallback, leaves
 * the camera where it is. A URISyntaxException from that handler propagates out of a.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import java.net.URISyntaxException;

import org.maplibre.android.maps.I_2;
import org.maplibre.android.maps.J_2;

/** Passes a loaded map style on to the home fragment. */
public final class HomeStyleCallback implements I_2 {
  public final HomeFragment fragment;

  public HomeStyleCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(J_2 style) throws URISyntaxException {
    HomeFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(style, "style");
    fragment.onStyleLoaded(style);
  }
}
