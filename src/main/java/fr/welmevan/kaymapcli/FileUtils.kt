/*
 * Copies a bundled asset into app files storage under the same name and returns the copy's
 * absolute path.
 */
package fr.welmevan.kaymapcli

import android.content.Context
import java.io.File
import java.io.FileOutputStream

object FileUtils {
    fun getAssetFilePath(context: Context, fileName: String): String {
        val file = File(context.filesDir, fileName)
        // Each call overwrites any earlier copy, and use closes both streams even when copying
        // throws.
        context.assets.open(fileName).use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return file.absolutePath
    }
}
