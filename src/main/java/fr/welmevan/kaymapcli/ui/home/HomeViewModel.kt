/*
 * Keeps map screen state across configuration changes: selected layer, last camera position and
 * tracking mode. toggleSatellite flips the layer, after which mapStyleUrl yields the matching
 * MapTiler style.
 */
package fr.welmevan.kaymapcli.ui.home

import androidx.lifecycle.ViewModel
import org.maplibre.android.camera.CameraPosition

class HomeViewModel : ViewModel() {

    // État de la couche (false = carte, true = satellite)
    var isSatellite: Boolean = false

    // Position de la caméra MapLibre
    var lastCameraPosition: CameraPosition? = null

    // Mode suivi GPS
    var trackingMode: Int = 0


    /**
     * Computed on each read with no backing field, so it follows the latest toggle and can use the
     * URL fields declared below.
     */
    val mapStyleUrl: String
        get() = if (isSatellite) satelliteStyleUrlValue else mapStyleUrlValue


    // Fonction pour changer la couche
    fun toggleSatellite() {
        // Calling it twice restores the original layer.
        isSatellite = !isSatellite
    }

    // --- URLs privées ---
    private val mapStyleUrlValue =
        "https://api.maptiler.com/maps/51042692-681b-4a29-a59b-5ef9cc866f5b/style.json?key=YOUR_MAPTILER_API_KEY"

    private val satelliteStyleUrlValue =
        "https://api.maptiler.com/maps/ae37852f-b42f-45d4-b65f-aa0660c61190/style.json?key=YOUR_MAPTILER_API_KEY"
}
