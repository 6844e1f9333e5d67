/*
 * b stores the new mode before touching the map, so the view model and the "tracking_mode"
 * preference update even for modes it does not handle. Only 8, 32 and 36 change the button and the
 * component; a() does nothing.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.welmevan.kaymapcli.R;
import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import org.maplibre.android.location.G_2;
import org.maplibre.android.location.v_2;

/**
 * {@link G_2} implementation that:
 *
 * <ol>
 *   <li>Stores the current tracking mode in the view model and in the fragment's shared
 *       preferences.
 *   <li>Adjusts the location component and the map padding for the active mode.
 *   <li>Swaps the "my location" FAB icon to reflect the active tracking state.
 * </ol>
 */
public final class TrackingModeListener implements G_2 {
  public final HomeFragment fragment;
  public final v_2 locationComponent;

  public TrackingModeListener(HomeFragment fragment, v_2 locationComponent) {
    this.fragment = fragment;
    this.locationComponent = locationComponent;
  }

  @Override
  public final void a() {}

  @Override
  public final void b(int mode) {
    HomeFragment fragment = this.fragment;
    // The view model holds the new mode even when the preferences check below fails.
    fragment.getHomeViewModel().trackingMode = mode;
    SharedPreferences sharedPreferences = fragment.sharedPreferences;
    if (sharedPreferences == null) {
      // If throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException and nothing is written to
      // preferences.
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      throw null;
    }
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt("tracking_mode", mode);
    // apply writes the preference asynchronously, so b does not wait for disk.
    editor.apply();
    v_2 locationComponent = this.locationComponent;
    // Modes 8 and 36 make the same calls, q(14.0), k(0.0) and h(0, 0, 0, 0), and differ only in
    // the icon.
    if (mode != 8) {
      if (mode != 32) {
        if (mode == 36) {
          FloatingActionButton fab = fragment.trackingFab;
          // A missing button skips the icon change, but the component and map calls still run.
          if (fab != null) fab.setImageResource(R.drawable.baseline_location_disabled_24);
          locationComponent.q(14.0);
          locationComponent.k(0.0);
          fragment.getMapLibreMap().h(0, 0, 0, 0);
        }
      } else {
        FloatingActionButton fab = fragment.trackingFab;
        if (fab != null) fab.setImageResource(R.drawable.round_navigation_24);
        // Only mode 32 uses the fragment's distanceThreshold and delayMs; a mode such as 4 changes
        // nothing here.
        locationComponent.q(16.0);
        locationComponent.k(fragment.distanceThreshold);
        fragment.getMapLibreMap().h(0, fragment.delayMs, 0, 0);
      }
    } else {
      FloatingActionButton fab = fragment.trackingFab;
      if (fab != null) fab.setImageResource(R.drawable.baseline_location_searching_24);
      locationComponent.q(14.0);
      locationComponent.k(0.0);
      fragment.getMapLibreMap().h(0, 0, 0, 0);
    }
  }
}
