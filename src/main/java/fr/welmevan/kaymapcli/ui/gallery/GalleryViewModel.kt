/*
 * Empty ViewModel for the gallery screen, holding no state or behaviour.
 */
package fr.welmevan.kaymapcli.ui.gallery

import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {}
