/* View binding written by hand: only the members the code uses. */
package fr.welmevan.kaymapcli.databinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import org.maplibre.android.maps.MapView;

/** Views of map_fragment. */
public final class MapFragmentBinding {
  public FloatingActionButton locationButton;
  public FloatingActionButton compassButton;
  public FloatingActionButton trackingButton;
  public MapView mapView;
}
