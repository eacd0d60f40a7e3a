/*
 * Covers the two ways the session ends. Logout from the menu asks for confirmation first; once
 * confirmed, it clears the session and the enablements and starts LoginActivity. Going to the
 * background arms a task on MainActivity's java.util.Timer that runs thirty minutes later, and
 * coming back disarms it. The timer is read by reflection through its private task queue.
 */
package com.example.controlacceso

import android.app.Activity
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.controlacceso.presenter.activity.App
import com.example.controlacceso.presenter.activity.LoginActivity
import com.example.controlacceso.presenter.activity.MainActivity
import java.util.Timer
import java.util.TimerTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LogoutTest : AppScenario() {

    @Test
    fun logoutAsksFirstThenClearsTheSessionAndOpensTheLogin() {
        val activity = control("Tribuna Olímpica")
        menu("Logout")
        waitFor("¿Estás seguro?")
        compose.onNodeWithText("No").performClick()
        until { compose.onAllNodesWithText("¿Estás seguro?").fetchSemanticsNodes().isEmpty() }
        assertEquals("portero", session.userName)

        menu("Logout")
        waitFor("Si").performClick()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("", session.userName)
        assertTrue(session.enablements().isEmpty())
    }

    // the logout timer's next task and when it runs, read off the activity's java.util.Timer
    private fun logoutTask(activity: Activity): Pair<Long, TimerTask>? {
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        val timer = field(MainActivity::class.java, "timer").get(activity) as Timer
        val queue = field(Timer::class.java, "queue").get(timer)
        // A queue size of 0 means no task is scheduled, which is how a disarmed logout shows up.
        if (field(queue.javaClass, "size").getInt(queue) == 0) return null
        // The timer's queue is a heap that starts at index 1, so the next task to run sits at [1].
        val task = (field(queue.javaClass, "queue").get(queue) as Array<*>)[1] as TimerTask
        return field(TimerTask::class.java, "nextExecutionTime").getLong(task) to task
    }

    @Test
    fun thirtyMinutesInTheBackgroundClearTheSessionAndComingBackDisarmsIt() {
        val activity = control("Tribuna Olímpica")
        val app = Host.app as App

        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        val (runsAt, task) = logoutTask(activity)!!
        // 30 × 60 × 1000 = 1,800,000 ms ahead of now, allowing 5 s for the time the test itself
        // takes.
        assertEquals(30 * 60 * 1000.0, (runsAt - System.currentTimeMillis()).toDouble(), 5_000.0)
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertNull(logoutTask(activity))
        assertEquals("portero", session.userName)

        // The task captured before it was disarmed is run by hand, to show that what it does is
        // clear the session.
        task.run()
        assertEquals("", session.userName)
    }
}
