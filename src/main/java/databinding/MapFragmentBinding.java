/* View binding written by hand: only the members the code uses. */
package databinding;

import android.view.View;

/** Views of map_fragment. */
public final class MapFragmentBinding {
  public View locationButton;
  public View compassButton;
  public View trackingButton;
  public View mapView;
}
