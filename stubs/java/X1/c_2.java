/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package X1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Drawable to bitmap. */
public final class c_2 {
  private c_2() {}

  public static Bitmap m(Drawable drawable) {
    if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
    int width = Math.max(drawable.getIntrinsicWidth(), 1);
    int height = Math.max(drawable.getIntrinsicHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }
}
