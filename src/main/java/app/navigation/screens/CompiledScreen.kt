package app.navigation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A destination's content in the compiled form the navigation graph (`app/feed/NavHostLambda.kt`)
 * hands `composableLambdaInstance` as its block: a plain function of the scope, the route's
 * argument, the composer and the changed bits, running [content]. (A composable lambda is made a
 * Compose `ComposableLambda` itself, which can't be another one's block.)
 */
internal fun compiledScreen(content: @Composable AnimatedContentScope.(String?) -> Unit): (AnimatedContentScope, String?, Composer, Int) -> Unit =
    { scope, argument, composer, changed -> (content as ComposableLambda).invoke(scope, argument, composer, changed) }
