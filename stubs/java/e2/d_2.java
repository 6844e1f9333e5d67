/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package e2;

/** The 37 attributes of the location component style; this app defines none, so every read takes its default. */
public final class d_2 {
  private d_2() {}

  public static final int[] b = new int[37];
}
