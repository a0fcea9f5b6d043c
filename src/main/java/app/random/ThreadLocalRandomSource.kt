/*
 * Hands the base adapter the calling thread's ThreadLocalRandom, fetched again on every access to
 * random.
 */
package app.random

import app.randombase.RandomAdapter
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomAdapter() {

    override val random: Random
        get() = ThreadLocalRandom.current()
}
