package com.example.controlacceso

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.example.controlacceso.local.db.TacaDatabase
import com.example.controlacceso.util.CAPreferences
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.util.SyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.AccessControlServer

/** The app on the phone, its server's stand-in on loopback, and what a user does with them. */
@RunWith(RobolectricTestRunner::class)
abstract class AppScenario {
    /**
     * An empty rule: each test launches its activities itself through Host.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * One stub server per test instance, closed in tearDown.
     */
    val server = AccessControlServer().start()
    /**
     * Getters, so each read goes to the Koin that is current at that moment, which changes from
     * test to test.
     */
    val preferences: CAPreferences get() = GlobalContext.get().get()
    val session: SessionManager get() = GlobalContext.get().get()
    val db: TacaDatabase get() = GlobalContext.get().get()

    // koin-compose keeps the first Koin's root scope as the default of its composition locals, for as long as
    // Robolectric keeps its classes: each test gets defaults that read the Koin its App has just started
    @Before fun freshKoinComposeDefaults() {
        for (name in listOf("LocalKoinApplication", "LocalKoinScope")) {
            val local = Class.forName("org.koin.compose.KoinApplicationKt").getDeclaredField(name).apply { isAccessible = true }.get(null)
            val producer = Class.forName("org.koin.compose.KoinApplicationKt\$$name\$1").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
            // A new lazy holder, so the default is produced again instead of reusing a value
            // cached in the old one.
            val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java).newInstance(producer)
            CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.set(local, holder)
        }
    }

    // Robolectric empties the main looper between tests: a run that Compose's main dispatcher had posted there
    // is lost with it, and the dispatcher waits for it for ever, so each test gives it that run first
    @Before fun runComposeMainDispatch() {
        // The main dispatcher instance; its pending callback is run once before anything composes.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        (AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main) as Runnable).run()
    }

    @After fun tearDown() {
        // Order matters: the sync manager comes from Koin, so it is cancelled before Koin stops.
        GlobalContext.get().get<SyncManager>().cancelSync()
        server.close()
        stopKoin()
    }

    // The phone's user allows what the app asks for, and points the app at the server
    fun start(device: String = "pda-puerta-1"): Activity {
        Host.device(device)
        // Granted before launch, so the app's permission requests come back granted.
        shadowOf(Host.app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        // Set before launch, since login does not go on while this address is empty.
        preferences.tickantelIp = server.address
        // a phone that is touched is in touch mode: no view takes the focus by itself
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        return Host.launcher()
    }

    fun login(user: String, password: String) {
        compose.onNodeWithText("Usuario").performTextInput(user)
        compose.onNodeWithText("Contraseña").performTextInput(password)
        compose.onNodeWithText("INGRESAR").performClick()
    }

    // Logs in, chooses the rows on the enablements screen and goes on to the control screen
    fun control(vararg rows: String, device: String = "pda-puerta-1", beforeControl: () -> Unit = {}): Activity {
        val login = start(device)
        login("portero", "portero123")
        // The first row showing means the enablements have loaded.
        waitFor(rows.first())
        // Rows are clicked in the given order; a row listed twice is clicked twice.
        rows.forEach { compose.onNodeWithText(it).performClick() }
        // Hook for steps on the enablements screen before moving on.
        beforeControl()
        compose.onNodeWithText("Siguiente").performClick()
        // Waits for the login activity to ask for the next activity, then launches that intent and
        // lets it settle.
        until { shadowOf(login).peekNextStartedActivity() != null }
        return Host.launch(Host.started(login)!!).also { compose.waitForIdle() }
    }

    fun menu(option: String) {
        // the menu is the app bar's button, the topmost one
        val clickable = compose.onAllNodes(hasClickAction())
        // Picks the clickable node whose top edge is highest on screen; on a tie, the first one.
        clickable[clickable.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.top }.index].performClick()


        compose.onNodeWithText(option).performClick()
    }

    // what runs on the main looper goes on while the test waits
    fun until(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    fun waitFor(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        // Waits until at least one node matches and returns the first; with substring true,
        // partial matches count too.
        until { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodesWithText(text, substring).onFirst()
    }

    fun scan(activity: Activity, code: String) {
        // Delivers the code in the data extra of a broadcast, as a scan arrives.
        activity.sendBroadcast(Intent("com.scanner.broadcast").putExtra("data", code))
    }

    // The text is set without focusing the field, whose cursor would blink for ever and keep the test clock from idling
    fun inDialog(open: () -> Unit, text: String, confirm: String) {
        open()
        // Exactly one node may accept text, or onNode fails.
        compose.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }
        compose.onNodeWithText(confirm).performClick()
    }

    /**
     * Runs off the main thread and blocks until the query returns, since Room rejects queries on
     * the main thread.
     */
    fun <T> inDb(query: TacaDatabase.() -> T): T = runBlocking(Dispatchers.IO) { db.query() }
}
