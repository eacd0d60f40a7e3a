package com.example.controlacceso

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Robolectric as the phone: it starts activities the way the system would and shows what is on the screen. */
object Host {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun device(id: String) {
        // Must run before launch, since the app identifies the device by this id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    // the launcher starts the app in a new task
    fun launcher(): Activity {
        // Earlier controllers are forgotten, not destroyed.
        task.clear()
        return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private val task = mutableListOf<ActivityController<out Activity>>()

    // Starts the intent's activity and then each activity of the app that it starts in turn; one that
    // finished is destroyed, and so is the whole task when an intent clears it
    fun launch(intent: Intent): Activity {
        var next = intent
        while (true) {
            // FLAG_ACTIVITY_CLEAR_TASK destroys every activity started so far before the next one
            // is built.
            if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) task.onEach { it.pause().stop().destroy() }.clear()
            // setup() drives the activity to resumed. The intent must name its component, or `!!`
            // fails.
            val controller = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            task += controller
            // An activity that starts none of the app's own is returned, even if it is finishing.
            next = started(controller.get()) ?: return controller.get()
            if (controller.get().isFinishing) task.remove(controller.pause().stop().destroy())
        }
    }

    fun started(activity: Activity): Intent? {
        while (true) {
            // Intents to other packages are dropped, so only the app's own next activity is
            // followed.
            val next = shadowOf(activity).nextStartedActivity ?: return null
            if (next.component?.packageName == app.packageName) return next
        }
    }

    fun screenshot(activity: Activity, path: String): File {
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File(path).apply { parentFile?.mkdirs() }.also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    fun texts(compose: ComposeTestRule): List<String> =
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap(::texts)

    /**
     * Depth-first: the node's texts, then its editable text, then its children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap(::texts)
}
