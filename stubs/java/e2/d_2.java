/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package e2;

/** Attributes of the location component style (none are defined by this app). */
public final class d_2 {
  private d_2() {}

  public static final int[] b = new int[0];
}
