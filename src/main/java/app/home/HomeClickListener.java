/*
 * One listener serves two home buttons. Action 0 swaps between the view model's two style URLs,
 * and any other action opens the annotation dialog at the device location. The style swap saves
 * the camera first and hands it to CameraRestoreCallback, which reapplies it after the new style
 * loads. The dialog path shares the AnnotationAdder instance with MapLongClickListener.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.annotation.AnnotationFragment;
import fr.welmevan.kaymapcli.AnnotationAdder;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.p_2;
import org.maplibre.android.maps.v_2;

public final class HomeClickListener implements View.OnClickListener {
  public final int action;
  public final HomeFragment fragment;

  public HomeClickListener(HomeFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        // Toggle between the two map styles and restore the camera once the new style is loaded
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The camera is captured before the style request so the same view can be restored
        // afterwards; it is also kept in the view model.
        CameraPosition cameraPosition = fragment.getMapLibreMap().d.d();
        Intrinsics.checkNotNullExpressionValue(cameraPosition, "getCameraPosition(...)");
        fragment.getHomeViewModel().cameraPosition = cameraPosition;
        // XOR with true flips the flag: false becomes true and selects altStyleUrl, and true
        // becomes false and selects defaultStyleUrl.
        fragment.getHomeViewModel().altStyleActive ^= true;
        v_2 mapLibreMap = fragment.getMapLibreMap();
        p_2 styleBuilder = new p_2();
        HomeViewModel viewModel = fragment.getHomeViewModel();
        styleBuilder.d = viewModel.altStyleActive ? viewModel.altStyleUrl : viewModel.defaultStyleUrl;
        mapLibreMap.i(styleBuilder, new CameraRestoreCallback(fragment, cameraPosition));
        break;
      }

      default: {
        // Open the annotation dialog at the current device location
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The shared selection is created once, bound to the first fragment that needs it; later
        // clicks reuse it.
        AnnotationAdder selection = AnnotationAdder.Companion.getInstance(fragment);
        Intrinsics.checkNotNull(selection);
        org.maplibre.android.location.v_2 locationComponent =
            fragment.getMapLibreMap().j;
        locationComponent.b();
        // Whatever l holds is stored, so the selection's location is null when the component has
        // no fix.
        selection.setNextLocation(locationComponent.l);
        new AnnotationFragment().show(fragment.getParentFragmentManager(), "annotationListDialogFragment");
        break;
      }
    }
  }
}
