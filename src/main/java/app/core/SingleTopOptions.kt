/*
 * Navigation options that reuse a destination already on top instead of stacking a copy.
 */
package app.core

import androidx.navigation.NavOptionsBuilder

val SingleTopOptions: NavOptionsBuilder.() -> Unit = { this.launchSingleTop = true }
