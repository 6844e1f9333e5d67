/*
 * Both references are final and set once in the constructor; the class has no methods.
 */
package app.home;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import org.maplibre.android.location.v_2;

/** Pairs the home fragment with the map's {@link org.maplibre.android.location.v_2}. */
public final class LocationComponentHolder {
  public final HomeFragment fragment;
  public final v_2 locationComponent;

  public LocationComponentHolder(HomeFragment fragment, v_2 locationComponent) {
    this.fragment = fragment;
    this.locationComponent = locationComponent;
  }
}
