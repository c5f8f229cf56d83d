/*
 * Navigation options combining ForwardSlideTransition with single-top launching of the
 * destination.
 */
package app.core

import androidx.navigation.NavOptionsBuilder

val SlideNavOptions: NavOptionsBuilder.() -> Unit = {
    anim(ForwardSlideTransition)
    this.launchSingleTop = true
}
