/*
 * Gallery view model with no state or behaviour beyond T_2.
 */
package app.gallery;

import androidx.lifecycle.T_2;

public final class GalleryViewModel extends T_2 {}
