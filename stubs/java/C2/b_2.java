/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package C2;

/** Log tree holder; a is the shared tree. */
public final class b_2 {
  public static final b_2 a = new b_2();
}
