/*
 * Applies a tapped calculator action to the counter's current count, clamps the result to the
 * counter's limits, and then stores it. The handler reads the counter and the count from its
 * CounterViewModel, and does nothing unless both are set. Add and multiply are checked against
 * maxValue, and subtract and divide against minValue. Then the owner's saveEntry persists the new
 * count.
 */
package app.counter.model

import android.content.Context
import android.media.AudioManager
import app.calculator.CalculatorAction

class ActionClickHandler(val owner: CounterViewModel) : (CalculatorAction) -> Unit {
    override fun invoke(action: CalculatorAction) {
        owner.counter.get()?.let { counter ->
            owner.count.get()?.let { current ->
                with(action) {
                    // Only the four arithmetic types play the key click sound; any other type
                    // falls through to an unchanged count.
                    if (type in 1..4) {
                        val mgr = owner.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        mgr.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f)
                    }
                    var changedCount = when (type) {
                        1 -> current + value.toInt()
                        2 -> current - value.toInt()
                        3 -> current * value.toInt()
                        // Integer division truncates, so 7 / 2 gives 3. A value that truncates to
                        // 0 leaves the count as it is.
                        4 -> if (value.toInt() == 0) current else current / value.toInt()
                        else -> current
                    }
                    // A limit of 0.0 means the counter has no limit on that side.
                    if (type == 1 || type == 3) {
                        val maxValue = counter.maxValue
                        changedCount = when {
                            maxValue == 0.0 || maxValue >= changedCount -> changedCount
                            // Above the maximum, the count becomes current plus the truncated gap:
                            // with maxValue 10.0 and current 8, adding 5 gives 13, which becomes 8
                            // + 2 = 10.
                            maxValue < changedCount -> current + ((maxValue - current).toInt())
                            else -> 0
                        }
                    } else if (type == 2 || type == 4) {
                        val minValue = counter.minValue
                        changedCount = when {
                            minValue == 0.0 -> changedCount
                            // At or below the minimum, the count is raised to it: with minValue
                            // 2.0 and current 3, subtracting 5 gives -2, which becomes 2.
                            minValue >= changedCount -> minValue.toInt()
                            minValue < changedCount -> changedCount
                            else -> 0
                        }
                    }
                    owner.count.set(changedCount)
                }
                owner.saveEntry()
            }
        }
    }
}
