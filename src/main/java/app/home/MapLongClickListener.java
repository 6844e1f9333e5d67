/*
 * Handles a long press by moving a copy of the location component's last fix to the pressed
 * point. The result goes into the shared AnnotationAdder and the annotation dialog opens. a always
 * returns true.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import app.annotation.AnnotationFragment;
import fr.welmevan.kaymapcli.AnnotationAdder;

import fr.welmevan.kaymapcli.ui.home.HomeFragment;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.v_2;
import org.maplibre.android.maps.u_2;

public final class MapLongClickListener implements u_2 {
  public final HomeFragment fragment;

  public MapLongClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean a(LatLng point) {
    HomeFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(point, "point");
    v_2 locationComponent = fragment.getMapLibreMap().j;
    locationComponent.b();
    // Reuse a copy of the last known location, moved to the pressed point
    Location lastLocation = locationComponent.l;
    // Without a known fix the pressed point is discarded and the selection's location becomes
    // null.
    if (lastLocation != null) {
      // The copy keeps the component's own last fix at the device's position.
      lastLocation = new Location(lastLocation);
      lastLocation.setLatitude(point.b());
      lastLocation.setLongitude(point.c());
    } else lastLocation = null;
    AnnotationAdder selection = AnnotationAdder.Companion.getInstance(fragment);
    Intrinsics.checkNotNull(selection);
    selection.setNextLocation(lastLocation);
    new AnnotationFragment().show(fragment.getParentFragmentManager(), "annotationListDialogFragment");
    return true;
  }
}
