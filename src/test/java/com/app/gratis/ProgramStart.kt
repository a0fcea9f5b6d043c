/*
 * Launches the app through Program.start and prints each screen's class name, then its visible
 * texts, one per indented line. It asserts nothing.
 */
package com.app.gratis

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the program under Robolectric and prints what each screen shows.
 * Not a test (its name leaves it out of the test run).
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {
    @Test
    fun start() {
        Program.start { screen ->
            println("== ${screen.javaClass.simpleName}")
            Program.texts(screen.window.decorView).forEach { println("   $it") }
        }
    }
}
