/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

/** Camera tracking listener: a when tracking is dismissed, b with each new mode. */
public interface G_2 {
  void a();

  void b(int mode);
}
