/*
 * Mutable fields written by the home listeners: HomeClickListener flips altStyleActive and saves
 * cameraPosition, and TrackingModeListener writes trackingMode. altStyleActive false selects
 * defaultStyleUrl; true selects altStyleUrl.
 */
package app.home;

import androidx.lifecycle.ViewModel;

import org.maplibre.android.camera.CameraPosition;

/**
 * Holds the home map state: camera position, tracking mode and which of the two style URLs is
 * active.
 */
public final class HomeViewModel extends ViewModel {
  public boolean altStyleActive = false;
  public int trackingMode;
  public CameraPosition cameraPosition;
  public final String defaultStyleUrl =
      "https://api.maptiler.com/maps/51042692-681b-4a29-a59b-5ef9cc866f5b/style.json?key=YOUR_MAPTILER_KEY";
  public final String altStyleUrl =
      "https://api.maptiler.com/maps/ae37852f-b42f-45d4-b65f-aa0660c61190/style.json?key=YOUR_MAPTILER_KEY";
}
