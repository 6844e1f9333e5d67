/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.maps;

import android.app.Dialog;

/** Attribution dialog manager; d is the dialog while shown. */
public final class c_2 {
  public Dialog d;
}
