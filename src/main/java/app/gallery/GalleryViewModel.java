/*
 * Gallery view model with no state or behaviour beyond ViewModel.
 */
package app.gallery;

import androidx.lifecycle.ViewModel;

public final class GalleryViewModel extends ViewModel {}
