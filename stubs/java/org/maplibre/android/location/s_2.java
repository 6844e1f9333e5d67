/* Stand-in (stubs/): not MapLibre's code; a small replacement written from this app's calls. */
package org.maplibre.android.location;

/** Camera tracking state callback. */
public final class s_2 {}
