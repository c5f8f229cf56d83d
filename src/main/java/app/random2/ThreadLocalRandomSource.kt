package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    /**
     * A getter, not a stored value, so each access returns the calling thread's generator.
     */
    override val random: Random get() = ThreadLocalRandom.current()
}
