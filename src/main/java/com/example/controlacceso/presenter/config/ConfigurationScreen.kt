/*
 * Shows the app's configuration as label/value rows built from the view model's configuration
 * flow, which is collected only while the lifecycle is active. The IP/port row is the only one
 * that can be edited. Tapping it sets a remembered flag that brings up IpPortDialog. The dialog
 * edits a local copy of the value, hands it to the view model's updateIpPort on OK, and then
 * clears the flag so the dialog leaves composition.
 */
package com.example.controlacceso.presenter.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.controlacceso.R
import com.example.controlacceso.presenter.style.Dimens
import org.koin.androidx.compose.koinViewModel

@Composable
fun ConfigurationScreen(model: ConfigViewModel = koinViewModel()) {
    // Reading state.value inside this composable subscribes it to each emission, so every row
    // recomposes with the latest configuration.
    val state = model.configuration.collectAsStateWithLifecycle()
    // A plain remember does not survive activity recreation, so an open dialog closes after
    // rotation.
    val showDialog = remember { mutableStateOf(false) }

    if (showDialog.value) {
        // The initial value is captured only when the dialog enters composition, so later
        // emissions while it is open do not overwrite the text being edited.
        IpPortDialog(
            initial = state.value.ipPort,
            onConfirm = model::updateIpPort,
            onDismiss = { showDialog.value = false },
        )
    }

    Column(
        modifier = Modifier
            .padding(Dimens.PADDING_LARGE)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.action_config).uppercase(),
            modifier = Modifier.padding(bottom = Dimens.PADDING_SMALL),
            style = MaterialTheme.typography.displayMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        ConfigRow(
            label = stringResource(id = R.string.tickantel_port),
            value = state.value.ipPort,
            onClick = { showDialog.value = true },
        )
        ConfigRow(
            label = stringResource(id = R.string.device_id),
            value = state.value.deviceId
        )
        // Tag and user rows are shown together and only when user is non-empty; with user "" both
        // are hidden even if a tag is set.
        if (state.value.user.isNotEmpty()) {
            ConfigRow(
                label = stringResource(id = R.string.configuration_activity_label_text),
                value = state.value.tag
            )
            ConfigRow(
                label = stringResource(id = R.string.configuration_activity_user_text),
                value = state.value.user
            )
        }
        Spacer(Modifier.height(Dimens.PADDING_LARGE))
        Text(
            text = stringResource(id = R.string.connection_mode).uppercase(),
            modifier = Modifier.padding(bottom = Dimens.PADDING_SMALL),
            style = MaterialTheme.typography.displayMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        ConfigRow(
            label = stringResource(id = R.string.connection_mode),
            value = state.value.connection
        )
        ConfigRow(
            label = stringResource(id = R.string.connection_mode_logs),
            value = stringResource(id = R.string.quantity_seconds, state.value.logSyncTime)
        )
        ConfigRow(
            label = stringResource(id = R.string.connection_mode_access),
            value = stringResource(id = R.string.quantity_seconds, state.value.accessSyncTime)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IpPortDialog(initial: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // This remember has no key, so edits survive recomposition, and a changed initial is ignored
    // until the dialog is recreated.
    var ipPort by remember { mutableStateOf(initial) }
    // Back press or an outside tap calls onDismiss alone, closing the dialog without saving.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background)) {
            Column(modifier = Modifier.padding(Dimens.PADDING_LARGE)) {
                OutlinedTextField(
                    value = ipPort,
                    onValueChange = { ipPort = it },
                    singleLine = true,
                )
                Row(horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(id = android.R.string.cancel))
                    }
                    // The text is sent exactly as typed, and before onDismiss removes the dialog
                    // and its local state. Reopening the dialog therefore starts again from the
                    // view model's current value.
                    TextButton(onClick = {
                        onConfirm(ipPort)
                        onDismiss()
                    }) {
                        Text(stringResource(id = android.R.string.ok))
                    }
                }
            }
        }
    }
}
