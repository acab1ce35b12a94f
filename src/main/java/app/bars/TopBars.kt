package app.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.render.Render

/** The screens' top bars. */
object TopBars {
    /**
     * A top bar (re-run by `TextFieldComposableLambda` kind 1): material's top app bar of [title],
     * [navigationIcon] and [actions] on [color], laid out by [modifier].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @JvmName("renderTopBar")
    @Composable
    fun renderTopBar(
        render: Render,
        color: Color,
        modifier: Modifier,
        title: @Composable () -> Unit,
        navigationIcon: @Composable () -> Unit,
        actions: @Composable RowScope.() -> Unit,
    ) {
        TopAppBar(title, modifier, navigationIcon, actions, colors = TopAppBarDefaults.topAppBarColors(containerColor = color))
    }
}
