/*
 * Navigation options combining SlideTransition with single-top launching of the destination.
 */
package app.core

import androidx.navigation.NavOptionsBuilder

val SlideTopOptions: NavOptionsBuilder.() -> Unit = {
    anim(SlideTransition)
    this.launchSingleTop = true
}
