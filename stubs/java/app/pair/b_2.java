/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package app.pair;

/** A paint property value of a layer. */
public class b_2 {
  public final String name;
  public final Object value;

  public b_2(String name, Object value) {
    this.name = name;
    this.value = value;
  }
}
