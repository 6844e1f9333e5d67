/*
 * Receives platform location updates. It keeps lastLocation as the incoming fix whenever a_2.t
 * accepts it over the stored one, then passes the stored fix, or null if none, to the v_2
 * component returned by u_2's field a. The three provider callbacks ignore their arguments and
 * only call C2.a_2.a with an empty array.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.maplibre.android.location.u_2;
import org.maplibre.android.location.v_2;

/**
 * Keeps the better of the incoming and the last known location and forwards it to the location
 * component referenced by {@link u_2}.
 */
public final class LocationUpdateListener implements LocationListener {
  // Holds the reference to the location component that receives the updates
  public final u_2 listener;

  // Stores the last recorded location for comparison
  public Location lastLocation;

  public LocationUpdateListener(u_2 listener) {
    this.listener = listener;
  }

  @Override
  public final void onLocationChanged(Location location) {
    // Determine if the new location is significantly better than the last known one
    if (android.support.v4.media.session.a_2.t(location, this.lastLocation)) {
      // The stored fix is updated before the listener check, so it keeps changing even when
      // listener is null. A rejected update leaves the previous fix, which is then forwarded
      // again.
      this.lastLocation = location;
    }

    // If no listener is set, ignore updates
    if (listener == null) return;

    Location lastLocation = this.lastLocation;

    // Create a list containing the last received location, if any
    ArrayList locations = new ArrayList<>();
    // The list never holds more than one element, so null is passed on only while no location has
    // been accepted yet.
    if (lastLocation != null) {
      locations.add(lastLocation);
    }

    // Prevent modification of the list before passing it on
    List unmodifiableList = Collections.unmodifiableList(locations);

    // Forward the update to the location component held by the listener
    v_2 locationComponent = (v_2) listener.a.get();
    // When a.get() returns null the update is dropped without error.
    if (locationComponent != null) {
      locationComponent.p(
          unmodifiableList.isEmpty() ? null : (Location) unmodifiableList.get(0), false);
    }
  }

  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras) {
    // The provider name, status and extras are not passed on.
    Object[] args = new Object[0];
    C2.b_2.a.getClass();
    C2.a_2.a(args);
  }

  @Override
  public final void onProviderEnabled(String provider) {
    Object[] args = new Object[0];
    C2.b_2.a.getClass();
    C2.a_2.a(args);
  }

  @Override
  public final void onProviderDisabled(String provider) {
    Object[] args = new Object[0];
    C2.b_2.a.getClass();
    C2.a_2.a(args);
  }
}
