/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Shared connectivity receiver: e the instance, b its context, c the count of map views using it. */
public final class b_2 extends BroadcastReceiver {
  public static b_2 e;
  public final Context b;
  public int c;

  private b_2(Context context) {
    b = context.getApplicationContext();
  }

  public static synchronized b_2 a(Context context) {
    if (e == null) e = new b_2(context);
    return e;
  }

  @Override
  public void onReceive(Context context, Intent intent) {}
}
