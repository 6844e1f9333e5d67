/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package s2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Compass view; b tells whether it fades when facing north. */
public final class a_2 extends ImageView {
  public boolean b;

  public a_2(Context context) {
    super(context);
  }

  public Drawable getCompassImage() {
    return getDrawable();
  }
}
