/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package X1;

import androidx.navigation.NavDestination;

/** Navigation helper. */
public final class ViewUtils {
  private ViewUtils() {}

  /** Whether the destination or one of its parents has the id. */
  public static boolean H(int id, NavDestination destination) {
    for (NavDestination current = destination; current != null; current = current.getParent()) {
      if (current.getId() == id) return true;
    }
    return false;
  }
}
