/*
 * Keeps user map annotations as GeoJSON Point features in a file in app-private storage and draws
 * them on the HomeFragment's map. A caller sets the location with setNewPointLocation, then
 * addPointer appends a feature, rewrites the file and redraws. Drawing replaces the map source and
 * layer that read that file. The companion holds one shared instance, which must be created with a
 * fragment before the no-argument getInstance is used. Without a location, addPointer saves
 * nothing.
 */
package fr.welmevan.kaymapcli

import android.location.Location
import fr.welmevan.kaymapcli.ui.home.HomeFragment
import java.io.File
import java.net.URI
import java.time.LocalDate
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.maplibre.android.style.sources.GeoJsonSource

class AnnotationAdder(val homeFragment: HomeFragment) {
    var nextLocation: Location? = null

    fun addPointer(annotationType: AnnotationType) {
        val location = nextLocation ?: return
        val geoJsonFile = File(homeFragment.requireContext().filesDir, "annotations.geojson")

        // A missing file, or one of two bytes or fewer such as "{}", is reset to an empty
        // FeatureCollection so that readText and getJSONArray("features") below find a valid
        // collection.
        if (!geoJsonFile.exists() || geoJsonFile.length() <= 2) {
            removeAllAnnotations()
        }

        val geoJsonContent = geoJsonFile.readText()
        val geoJsonObject = JSONObject(geoJsonContent)

        val newFeature = JSONObject().apply {
            put("type", "Feature")
            put("properties", JSONObject().apply {
                put("fid", System.currentTimeMillis())
                put("id", UUID.randomUUID().toString())
                put("user_id_ajout", "You")
                put("type", annotationType.geoJsonType)
                put("date_ajout", LocalDate.now().toString())
                put("user_id_delete", JSONObject.NULL)
                put("date_delete", JSONObject.NULL)
            })
            put("geometry", JSONObject().apply {
                put("type","Point")
                put("coordinates", JSONArray().apply {
                    // Coordinates go longitude first, then latitude, the order GeoJSON positions
                    // use.
                    put(location.longitude)
                    put(location.latitude)
                })
            })
        }

        val featuresArray = geoJsonObject.getJSONArray("features")
        featuresArray.put(newFeature)
        // The whole collection is written back, so the file holds every earlier feature plus the
        // new one.
        geoJsonFile.writeText(geoJsonObject.toString())

        println("Annotation added: $annotationType")
        updateAnnotations()
    }

    fun setNewPointLocation(lastKnownLocation: Location?) {
        nextLocation = lastKnownLocation
    }

    fun removeAllAnnotations(){
        val geoJsonFile = File(homeFragment.requireContext().filesDir, "annotations.geojson")
        geoJsonFile.writeText("""
            {
                "type": "FeatureCollection",
                "features": []
            }
            """.trimIndent()
        )
    }

    fun updateAnnotations() {
        drawAnnotations()
    }

    fun drawAnnotations(){
        // Returns without drawing while the map has no style loaded yet.
        val style = homeFragment.mapLibreMap.style ?: return
        val geoJsonFile = File(homeFragment.requireContext().filesDir, "annotations.geojson")
        val geoJsonSourceId = "user_point"
        val layerId = "user_point_layer"

        // The layer is removed before its source because a source still used by a layer cannot be
        // removed; adding both again makes the map read the file afresh.
        style.removeLayer(layerId)
        style.removeSource(geoJsonSourceId)

        style.addSource(GeoJsonSource(geoJsonSourceId, URI("file://${geoJsonFile.absolutePath}")))

        // Utilisation de la fonction helper
        val userPointLayer = HomeFragment.createSymbolLayer(layerId, geoJsonSourceId)
        style.addLayer(userPointLayer)

    }

    companion object {
        private var instance: AnnotationAdder? = null

        /**
         * A new HomeFragment (the screen shown again) gets a new instance; calls with the same
         * fragment return the same instance.
         */
        fun getInstance(homeFragment: HomeFragment): AnnotationAdder {
            if (instance?.homeFragment !== homeFragment) {
                instance = AnnotationAdder(homeFragment)
            }
            return instance!!
        }

        /**
         * Throws a NullPointerException if the instance was never created with
         * getInstance(homeFragment).
         */
        fun getInstance(): AnnotationAdder {
            return instance!!
        }
    }

}
