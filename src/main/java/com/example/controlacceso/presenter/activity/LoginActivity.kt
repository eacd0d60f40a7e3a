/*
 * Hosts the login flow as a Compose activity and builds the intent that hands a downloaded APK to
 * the system package installer. onCreate draws LoginContent, built with this activity, inside the
 * app theme. The navigation host's update callback calls buildInstallerIntent.
 */
package com.example.controlacceso.presenter.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.example.controlacceso.presenter.style.TacaTheme
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.util.URI
import com.example.controlacceso.util.URL
import org.koin.android.ext.android.inject
import java.io.File

class LoginActivity : AppCompatActivity() {
    /**
     * Koin resolves this lazily on first access; PermissionResultHandler reads it to persist the
     * device id once permissions are granted.
     */
    val sessionManager: SessionManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TacaTheme {
                LoginContent(this@LoginActivity)()
            }
        }
    }

    /**
     * Both branches point at the same file, the app's external files directory followed by
     * URL.APK_LOCATION; only the URI form differs.
     */
    fun buildInstallerIntent(): Intent =
        Intent(Intent.ACTION_VIEW).apply {
            // file:// URIs may not leave the app from API 24 on, so a FileProvider URI is used there
            val apkUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(File("${applicationContext.getExternalFilesDir(null)}${URL.APK_LOCATION}"))
            } else {
                FileProvider.getUriForFile(
                    applicationContext,
                    "${applicationContext.packageName}${URI.FILE_PROVIDER}",
                    File("${applicationContext.getExternalFilesDir(null)}${URL.APK_LOCATION}")
                )
            }
            setDataAndType(apkUri, URI.DATA_TYPE)
            // Assigning flags replaces any earlier ones, so this has to come before addFlags or
            // the read grant below would be lost.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Lets the installer read the content URI from the FileProvider branch.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
}
