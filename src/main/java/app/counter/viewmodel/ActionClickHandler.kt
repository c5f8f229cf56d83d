/*
 * Applies a tapped calculator action to the current count. It plays a click sound, computes the
 * new value from the action's type and value, and clamps it to the counter's maximum or minimum.
 * The result is then written back to the repository and saved. Nothing happens until the
 * repository holds both a loaded counter and a non-null count.
 */
package app.counter.viewmodel

import android.content.Context
import android.media.AudioManager
import app.calculator.CalculatorAction

/**
 * Implemented as a plain function so each action item can hold one; LoadCounterTask creates one
 * instance per action.
 */
class ActionClickHandler(private val repository: CounterDetailRepository) :
    (CalculatorAction) -> Unit {

    override fun invoke(action: CalculatorAction) {

        repository.counter.get()?.also { counter ->

            repository.count.get()?.also { countInt ->

                // Action types: 1 adds, 2 subtracts, 3 multiplies, 4 divides; a max or min value of 0 means no limit.
                val count = when (action.type) {

                    1 -> {

                        (repository.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(
                            AudioManager.FX_KEY_CLICK, 1.0f
                        )

                        var finalCount = 0

                        val maxValue = counter.maxValue

                        if (action.type == 1) finalCount = countInt + action.value.toInt()

                        else if (action.type == 3) finalCount = countInt * action.value.toInt()

                        // Clamp to the maximum: with count 8, value 5 and max 10 the sum 13 is
                        // over 10, so the result is 8 + (10 - 8) = 10. The trailing else runs only
                        // when neither comparison holds, which for a Double happens only with NaN.
                        finalCount = if (maxValue == 0.0 || maxValue >= finalCount) finalCount

                        else if (maxValue < finalCount) countInt + (maxValue - countInt).toInt()

                        else 0

                        finalCount
                    }

                    2 -> {

                        (repository.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(
                            AudioManager.FX_KEY_CLICK, 1.0f
                        )

                        var finalCount = 0

                        val minValue: Double = counter.minValue

                        if (action.type == 2) finalCount = countInt - action.value.toInt()

                        else if (action.type == 4) finalCount = countInt / action.value.toInt()

                        // Clamp to the minimum: with count 3, value 5 and min 1 the difference -2
                        // is at or below 1, so the result becomes 1. A result above the minimum
                        // passes through unchanged.
                        finalCount = if (minValue == 0.0) finalCount

                        else if (minValue >= finalCount) minValue.toInt()

                        else if (minValue < finalCount) finalCount

                        else 0

                        finalCount
                    }

                    3 -> {

                        (repository.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(
                            AudioManager.FX_KEY_CLICK, 1.0f
                        )

                        var finalCount = 0

                        val maxValue: Double = counter.maxValue

                        if (action.type == 1) finalCount = countInt + action.value.toInt()

                        else if (action.type == 3) finalCount = countInt * action.value.toInt()

                        // The same maximum clamp is applied to the product: count 4 times value 3
                        // gives 12, and a max of 10 turns that into 4 + (10 - 4) = 10.
                        finalCount = if (maxValue == 0.0) finalCount

                        else if (maxValue >= finalCount) finalCount

                        else if (maxValue < finalCount) countInt + (maxValue - countInt).toInt()

                        else 0

                        finalCount
                    }

                    4 -> {

                        (repository.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(
                            AudioManager.FX_KEY_CLICK, 1.0f
                        )

                        var finalCount = 0

                        val minValue = counter.minValue

                        // Type 4 divides the count by the action's value, and a value that
                        // converts to 0 leaves the count unchanged. Integer division truncates, so
                        // 7 divided by 2 gives 3.
                        if (action.type == 2) finalCount = countInt - action.value.toInt()

                        else if (action.type == 4) finalCount = if (action.value.toInt() == 0) countInt else countInt / action.value.toInt()

                        finalCount = if (minValue == 0.0) finalCount

                        else if (minValue >= finalCount) minValue.toInt()

                        else if (minValue < finalCount) finalCount

                        else 0

                        finalCount
                    }

                    else -> countInt
                }

                // Storing the count first updates anything bound to the field, and
                // insertCountValue then reads it back to save it for the selected date.
                repository.count.set(count)

                repository.insertCountValue()
            }
        }
    }
}
