/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package y2;

/** An interpolation type such as ["linear"]. */
public final class c_2 extends d_2 {
  public c_2(String type, d_2[] arguments) {
    super(type, arguments);
  }
}
