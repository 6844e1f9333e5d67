/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package y2;

import java.util.Arrays;

/** A style expression: an operator and its arguments, printed in the style's JSON form. */
public class d_2 {
  public final String operator;
  public final d_2[] arguments;

  public d_2(String operator, d_2[] arguments) {
    this.operator = operator;
    this.arguments = arguments;
  }

  public static d_2 i() {
    return new d_2("zoom", new d_2[0]);
  }

  public static d_2 a(String property) {
    return new d_2("get", new d_2[] {new a_2(property)});
  }

  /** A stop: input and output. */
  public static d_2 g(float input, float output) {
    return new d_2("stop", new d_2[] {new a_2(input), new a_2(output)});
  }

  public static d_2 b(c_2 interpolator, d_2 input, d_2... stops) {
    return new d_2("interpolate", join(new d_2[] {interpolator, input}, stops));
  }

  public static d_2 f(d_2 input, float base, d_2... stops) {
    return new d_2("step", join(new d_2[] {input, new a_2(base)}, stops));
  }

  private static d_2[] join(d_2[] head, d_2[] stops) {
    d_2[] all = Arrays.copyOf(head, head.length + stops.length * 2);
    for (int index = 0; index < stops.length; index++) {
      all[head.length + 2 * index] = stops[index].arguments[0];
      all[head.length + 2 * index + 1] = stops[index].arguments[1];
    }
    return all;
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder("[\"").append(operator).append('"');
    for (d_2 argument : arguments) text.append(", ").append(argument);
    return text.append(']').toString();
  }
}
