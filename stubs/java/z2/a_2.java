/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package z2;

/** A layout property value of a layer. */
public final class a_2 extends app.pair.b_2 {
  public a_2(String name, Object value) {
    super(name, value);
  }
}
