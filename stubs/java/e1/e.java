/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package e1;

/** An animation interpolator of a given kind; b and c are shared instances. */
public final class e {
  public static e b;
  public static e c;
  public final int kind;

  public e(int kind) {
    this.kind = kind;
  }
}
