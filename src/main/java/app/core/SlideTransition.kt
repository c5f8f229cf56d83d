/*
 * Uses the same right-in, left-out slide animations as ForwardSlideTransition.
 */
package app.core

import androidx.navigation.AnimBuilder
import com.lanvevan.counter.R

val SlideTransition: AnimBuilder.() -> Unit = {
    enter = R.anim.slide_in_from_right
    exit = R.anim.slide_out_to_left
}
