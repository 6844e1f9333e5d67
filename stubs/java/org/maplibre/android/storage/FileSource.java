/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.storage;

import android.content.Context;

/** Shared file source; active while a started map view uses it. */
public final class FileSource {
  private static FileSource instance;
  public boolean active;

  public static synchronized FileSource b(Context context) {
    if (instance == null) instance = new FileSource();
    return instance;
  }

  public void activate() {
    active = true;
  }

  public void deactivate() {
    active = false;
  }
}
