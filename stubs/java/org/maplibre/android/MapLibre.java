/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android;

import android.content.Context;

/** Holds the application context the map classes use. */
public final class MapLibre {
  private static MapLibre instance;
  public final Context context;

  private MapLibre(Context context) {
    this.context = context.getApplicationContext();
  }

  public static synchronized MapLibre getInstance(Context context) {
    if (instance == null) instance = new MapLibre(context);
    return instance;
  }
}
