/*
 * Sets the incoming screen to slide in from the right and the outgoing one to slide out to the
 * left.
 */
package app.core

import androidx.navigation.AnimBuilder
import com.lanvevan.counter.R

val ForwardSlideTransition: AnimBuilder.() -> Unit = {
    enter = R.anim.slide_in_from_right
    exit = R.anim.slide_out_to_left
}
