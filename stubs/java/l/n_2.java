/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package l;

import android.app.Activity;
import android.os.Build;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

/** Permissions manager: a the listener whose fragment asks for location permissions (code 1234). */
public final class n_2 {
  public n_2 a;
  public final Fragment fragment;

  public n_2(Fragment fragment) {
    this.fragment = fragment;
  }

  public n_2() {
    this(null);
  }

  public void g(Activity activity, boolean fine, boolean background) {
    List<String> permissions = new ArrayList<>();
    if (fine) permissions.add("android.permission.ACCESS_FINE_LOCATION");
    permissions.add("android.permission.ACCESS_COARSE_LOCATION");
    if (background && Build.VERSION.SDK_INT >= 29) permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
    a.fragment.requestPermissions(permissions.toArray(new String[0]), 1234);
  }
}
