/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package y2;

/** A literal value in an expression. */
public final class a_2 extends d_2 {
  public final Object value;

  public a_2(Object value) {
    super("literal", new d_2[0]);
    this.value = value;
  }

  @Override
  public String toString() {
    return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
  }
}
