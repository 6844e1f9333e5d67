/*
 * Both references are final and set once in the constructor. As the component's stale listener it
 * enables the location and tracking buttons once a fresh location is known.
 */
package app.home;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import org.maplibre.android.location.p_2;
import org.maplibre.android.location.v_2;

/** Pairs the home fragment with the map's {@link org.maplibre.android.location.v_2}. */
public final class LocationComponentHolder implements p_2 {
  public final HomeFragment fragment;
  public final v_2 locationComponent;

  public LocationComponentHolder(HomeFragment fragment, v_2 locationComponent) {
    this.fragment = fragment;
    this.locationComponent = locationComponent;
  }

  @Override
  public final void a(boolean stale) {
    if (!stale && fragment.binding != null) {
      fragment.binding.locationButton.setEnabled(true);
      fragment.binding.trackingButton.setEnabled(true);
    }
  }
}
