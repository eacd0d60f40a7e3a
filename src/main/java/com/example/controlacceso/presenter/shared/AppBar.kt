/*
 * Builds the screen top bars on a shared TopAppBar wrapper: a simple variant with only a
 * configuration menu, and a full variant with a connection status dot and a menu for spectacles,
 * configuration and logout. Each menu item reports its route string through a single callback.
 * FullAppBar routes the logout item to onLogout and every other item to onNavigate. The dot and
 * the full bar read the connection mode and status from the current LocalConfigComposition value.
 */
package com.example.controlacceso.presenter.shared

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.example.controlacceso.presenter.home.LocalConfigComposition
import com.example.controlacceso.presenter.style.Colors
import com.example.controlacceso.presenter.style.Dimens
import com.example.controlacceso.remote.response.ConnectionMode

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    actions: @Composable() RowScope.() -> Unit,
    navigationIcon: @Composable() () -> Unit = {}
) {
    // The title slot is empty, so the bar shows only the navigation icon and the actions row.
    TopAppBar(
        title = {},
        navigationIcon = navigationIcon,
        actions = actions
    )
}

@Composable
fun SimpleAppBar(
    onNavigate: (String) -> Unit
) {
    AppBar(actions = {
        OptionsMenu(
            listOf(
                MenuOption.Configuration
            ), onClick = onNavigate
        )
    })
}

@Composable
fun FullAppBar(
    onNavigate: (String) -> Unit,
    onLogout: () -> Unit
) {
    // The click lambda is remembered with both callbacks as keys, so it is rebuilt only when one
    // of them changes. A route equal to the Logout route calls onLogout; any other route goes to
    // onNavigate.
    AppBar(actions = {
        ConnectionIndicator(
            connection = LocalConfigComposition.current.connection,
            status = LocalConfigComposition.current.connectionStatus
        )
        OptionsMenu(
            listOf(
                MenuOption.Spectacles,
                MenuOption.Configuration,
                MenuOption.Logout
            ),
            remember(onLogout, onNavigate) {
                { route: String ->
                    if (route == MenuOption.Logout.route) onLogout() else onNavigate(route)
                }
            }
        )
    })
}

@Composable
fun ConnectionIndicator(
    connection: String,
    status: Boolean
) {
    // The mode string is compared with the ConnectionMode enum names. OFFLINE gives the offline
    // color whatever the status is. ONLINE with a false status gives the error color. Any other
    // case, including ONLINE with a true status or an unknown string, falls through to the online
    // color. animateColorAsState fades between these colors instead of switching at once.
    val color by animateColorAsState(
        when {
            connection == ConnectionMode.OFFLINE.name -> Colors.CONNECTION_OFFLINE
            connection == ConnectionMode.ONLINE.name && !status -> Colors.CONNECTION_ERROR
            else -> Colors.CONNECTION_ONLINE
        }
    )

    Box(
        modifier = Modifier
            .size(Dimens.APPBAR_STATUS_HEIGHT)
            .clip(CircleShape)
            .background(color)
    )
}

@Composable
fun OptionsMenu(
    items: List<MenuOption>,
    onClick: (String) -> Unit
) {
    // The open state is remembered per OptionsMenu. The button, a dismiss request and an item
    // click all flip it through toggleExpanded.
    var expanded by remember { mutableStateOf(false) }

    fun toggleExpanded() {
        expanded = !expanded
    }

    Box {
        IconButton(onClick = { toggleExpanded() }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { toggleExpanded() },
            modifier = Modifier.background(Color.White)
        ) {
            // An item click reports the route first, then flips the open state, which closes the
            // menu.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = stringResource(item.label)) },
                    onClick = {
                        onClick(item.route)
                        toggleExpanded()
                    },
                    colors = MenuDefaults.itemColors(Color.Black)
                )
            }
        }
    }
}
