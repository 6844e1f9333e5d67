/*
 * Created by HomeClickListener with the camera captured before the style swap. When the style
 * arrives, it runs the fragment's normal style handling and then applies the saved position
 * through e2.b_2.T.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import java.net.URISyntaxException;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.I_2;
import org.maplibre.android.maps.J_2;

/** Restores the camera position once the new style has finished loading after a toggle. */
public final class CameraRestoreCallback implements I_2 {
  public final HomeFragment fragment;
  public final CameraPosition position;

  public CameraRestoreCallback(HomeFragment fragment, CameraPosition position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public final void a(J_2 style) throws URISyntaxException {
    HomeFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    CameraPosition position = this.position;
    Intrinsics.checkNotNullParameter(style, "style");
    // The camera is moved only after onStyleLoaded returns; if that method throws, the saved
    // position is not applied.
    fragment.onStyleLoaded(style);
    fragment.getMapLibreMap().d(e2.b_2.T(position));
  }
}
