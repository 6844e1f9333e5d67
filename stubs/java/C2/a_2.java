/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package C2;

import android.util.Log;
import java.util.Arrays;

/** Logger. */
public final class a_2 {
  private a_2() {}

  public static void a(Object[] args) {
    Log.d("MapLibre", Arrays.toString(args));
  }
}
