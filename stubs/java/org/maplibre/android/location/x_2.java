/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

/** Location component options, filled field by field by the caller. */
public final class x_2 {
  public float a;
  public int b;
  public int c;
  public String d;
  public int e;
  public String f;
  public int g;
  public String h;
  public int i;
  public String j;
  public int k;
  public String l;
  public int m;
  public String n;
  public Integer o;
  public Integer p;
  public Integer q;
  public Integer r;
  public Integer s;
  public float t;
  public boolean u;
  public long v;
  public int[] w;
  public float x;
  public float y;
  public boolean z;
  public float A;
  public float B;
  public Object C;
  public String D;
  public String E;
  public float F;
  public boolean G;
  public boolean H;
  public Boolean I;
  public Boolean J;
  public Integer K;
  public float L;
  public float M;
  public float N;
}
