/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package X1;

import android.graphics.Color;
import android.view.View;
import java.util.Locale;

/** Color and view helpers. */
public final class k_2 {
  private k_2() {}

  /** The color as the style's "rgba(r, g, b, a)" text. */
  public static String o(int color) {
    return String.format(Locale.US, "rgba(%d, %d, %d, %.3f)", Color.red(color), Color.green(color),
        Color.blue(color), Color.alpha(color) / 255f);
  }

  public static View s(View root, int id) {
    return root.findViewById(id);
  }
}
