/*
 * Shared string constants, including the MIME type of an Android package archive.
 */
package com.example.controlacceso.util

object URI {
    const val DATA_TYPE = "application/vnd.android.package-archive"
    const val FILE_PROVIDER = ".fileprovider"
    const val SCANNED_KEY = "scannedResult"
}
