/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.camera;

import android.os.Parcel;
import android.os.Parcelable;
import org.maplibre.android.geometry.LatLng;

/** Where the camera looks: target, zoom, tilt, bearing and padding. */
public final class CameraPosition implements Parcelable {
  public final LatLng target;
  public final double zoom;
  public final double tilt;
  public final double bearing;
  public final double[] padding;

  public CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
    this.padding = padding;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // A null target throws here, while MapLibre writes the target as a parcelable, which allows
    // null.
    out.writeDouble(target.latitude);
    out.writeDouble(target.longitude);
    out.writeDouble(zoom);
    out.writeDouble(tilt);
    out.writeDouble(bearing);
    out.writeDoubleArray(padding);
  }

  public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
    @Override
    public CameraPosition createFromParcel(Parcel in) {
      return new CameraPosition(new LatLng(in.readDouble(), in.readDouble()), in.readDouble(),
          in.readDouble(), in.readDouble(), in.createDoubleArray());
    }

    @Override
    public CameraPosition[] newArray(int size) {
      return new CameraPosition[size];
    }
  };

  @Override
  public String toString() {
    // MapLibre's text also gives bearing, tilt and padding.
    return "CameraPosition(" + target.latitude + ", " + target.longitude + ", zoom " + zoom + ")";
  }
}
