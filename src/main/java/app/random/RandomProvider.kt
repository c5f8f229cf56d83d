package app.random

import java.util.Random

class RandomProvider : RandomSource() {
    val randomStorage: RandomHolder = RandomHolder()

    public override fun getRandom(): Random {
        // Casts whatever the holder stores; a non-Random value throws ClassCastException.
        return randomStorage.get() as Random
    }
}
