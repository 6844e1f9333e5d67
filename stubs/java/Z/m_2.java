/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package Z;

import android.content.Context;

/** Bitmap provider for the location indicator. */
public final class m_2 {
  public final Context context;
  public final int kind;

  public m_2(Context context, int kind) {
    this.context = context;
    this.kind = kind;
  }
}
