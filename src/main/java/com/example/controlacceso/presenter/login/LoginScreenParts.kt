/*
 * Supplies reusable composable pieces for the login form: the leading icons for the user and
 * password fields and the label inside the login button. Each piece is kept as a value rather than
 * a function, so a caller can pass it straight into a component's slot parameter.
 */
package com.example.controlacceso.presenter.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.example.controlacceso.R
import com.example.controlacceso.presenter.style.Colors

internal object LoginScreenParts {
    internal val userIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = stringResource(R.string.input_user),
            tint = Colors.Placeholder
        )
    }

    /**
     * The RowScope receiver matches row-based content slots, such as the content of a Material3
     * Button.
     */
    internal val loginButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ingresar),
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Like the user icon, it takes its content description from a string resource and uses the
     * placeholder tint.
     */
    internal val passwordIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = stringResource(R.string.input_password),
            tint = Colors.Placeholder
        )
    }
}
