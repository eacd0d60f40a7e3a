/*
 * Builds the home screen of a ticket access-control scanner, with a reading-mode tab row, a status
 * and counter row, a result panel, and a bottom area holding beneficiary details, the scan button
 * and the last sync time. A code comes either from the barcode scanner activity or from the manual
 * entry dialog. Both paths go through validateCode, which hands the code and the current reading
 * mode to ScanViewModel.checkCode. The view model's scan state then drives the status colour and
 * icon, the crossfading result panel and the beneficiary row. Sizes and text styles come from
 * LocalLayoutComposition, and the allowEntry and useCamera flags come from LocalConfigComposition.
 */
package com.example.controlacceso.presenter.home

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.controlacceso.R
import com.example.controlacceso.local.db.Access
import com.example.controlacceso.presenter.shared.SizeableText
import com.example.controlacceso.presenter.shared.hyperlinkStyle
import com.example.controlacceso.presenter.shared.vertical
import com.example.controlacceso.presenter.style.Colors
import com.example.controlacceso.presenter.style.Dimens
import com.example.controlacceso.remote.response.ReadingMode
import com.example.controlacceso.util.DD_MM_YYYY_HH_MM
import com.example.controlacceso.util.VALUES
import com.example.controlacceso.util.toDateFormat
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import org.koin.androidx.compose.koinViewModel
import java.util.Locale

/**
 * Reading mode and dialog visibility are held with plain remember, so they return to INGRESO and
 * hidden when this composable leaves composition. readModeChanged fires only when a tab is tapped,
 * never for the initial INGRESO value.
 */
@Composable
fun HomeScreen(viewModel: ScanViewModel = koinViewModel(), readModeChanged: (ReadingMode) -> Unit) {

    val readingMode = remember { mutableStateOf(ReadingMode.INGRESO) }
    val isManualEntry = remember { mutableStateOf(false) }

    // The initial values are used until the flows emit: 0L makes SyncInfo show the app name, and 0
    // shows an empty entries counter.
    val syncTime = viewModel.syncTime.collectAsStateWithLifecycle(0L)
    val entriesQty = viewModel.entriesQty.collectAsStateWithLifecycle(0)
    // No initial value is passed, so stateFlow() must return a StateFlow. Its current value feeds
    // ReadStatus, the Crossfade panel and UserInfo.
    val stateFlow = viewModel.stateFlow().collectAsStateWithLifecycle()


    // Starting from "" means AccessInfo falls back to the spectacle name carried by the access
    // record until a selection arrives.
    val selectedSpectacle = viewModel.selectedSpectacle.collectAsStateWithLifecycle("")

    // Empty codes (e.g. a cancelled scan or dialog) are ignored
    fun validateCode(code: String) {
        if (code.isNotEmpty())
            viewModel.checkCode(code, readingMode.value)
    }


    // The callback hides the dialog before validating. Because cancel and outside dismissal both
    // pass "", they close the dialog without calling checkCode.
    if (isManualEntry.value) {
        ManualEntryDialog { t ->
            isManualEntry.value = false
            validateCode(t)
        }

    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The three section weights (.31, .47, .25) add up to 1.03, and Compose distributes height
        // in proportion to them. The sections therefore get roughly 30%, 46% and 24% of the
        // screen.
        Column(modifier = Modifier.weight(SECTION_SIZE_MEDIUM)) {
            val layout = LocalLayoutComposition.current
            // On a tap, the caller is notified first and then the local mode is updated, so the
            // next checkCode uses the new mode.
            ModeSelectionTab(
                readingMode.value,
                LocalConfigComposition.current.allowEntry,
                onSelected = {
                    readModeChanged(it)
                    readingMode.value = it
                }
            )
            // FULL_WEIGHT_RATIO lets this row take all the height left in the top section below
            // the tab row.
            Row(
                modifier = Modifier
                    .weight(FULL_WEIGHT_RATIO)
                    .padding(layout.statusRowPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ReadStatus and EntriesCounter both use weight 5f, so they split the row width
                // equally apart from the spacer between them.
                ReadStatus(
                    stateFlow.value,
                    modifier = Modifier
                        .weight(5f)
                        .fillMaxHeight()
                )
                Spacer(modifier = Modifier.padding(layout.statusRowDividerPadding))

                EntriesCounter(
                    entries = entriesQty.value,
                    modifier = Modifier
                        .weight(5f)
                        .fillMaxHeight()
                )
            }
        }

        Column(
            modifier = Modifier
                .weight(SECTION_SIZE_LARGE)
                .padding(LocalLayoutComposition.current.windowPadding)
        ) {
            // The panel crossfades whenever the scan state value changes. Success shows the access
            // details, while None and any other state fall to the placeholder panel.
            Crossfade(targetState = stateFlow.value) {
                when (it) {
                    is ScanResult.Error -> {
                        ErrorInfo(
                            message = it.message,
                            description = it.description,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }

                    is ScanResult.Success -> {
                        AccessInfo(
                            spectacleName = selectedSpectacle.value,
                            access = it.access,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    else -> {
                        EmptyInfo(spectacleName = selectedSpectacle.value)
                    }
                }
            }
            // ManualEntryButton only raises the flag, and the dialog itself is composed at the top
            // of HomeScreen on the next recomposition.
            ManualEntryButton {
                isManualEntry.value = true
            }
        }

        // Arrangement.Bottom pins the beneficiary row, scan button and sync label to the bottom of
        // the smallest section.
        Column(
            modifier = Modifier
                .weight(SECTION_SIZE_SMALL)
                .padding(LocalLayoutComposition.current.windowPadding),
            verticalArrangement = Arrangement.Bottom
        ) {
            UserInfo(state = stateFlow.value)
            // Passing validateCode by reference sends scanner results through the same empty-code
            // filter as manual entry.
            ScanButton(::validateCode)
            SyncInfo(syncTime.value)
        }
    }
}


/**
 * Shows two tabs, INGRESO at index 0 and SALIDA_TEMPORAL at index 1. Only the second tab can be
 * disabled, through allowsEntry, so INGRESO is always selectable.
 */
@Composable
fun ModeSelectionTab(
    readingMode: ReadingMode,
    allowsEntry: Boolean,
    modifier: Modifier = Modifier,
    onSelected: (ReadingMode) -> Unit
) {
    TabRow(
        selectedTabIndex = modeSelectionTabIndex(readingMode),
        modifier = modifier,
        containerColor = Colors.TAB_BACKGROUND_COLOR,
        indicator = { tabPositions ->
            if (modeSelectionTabIndex(readingMode) < tabPositions.size) {
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[modeSelectionTabIndex(readingMode)]),
                    color = Colors.accent,
                )
            }
        },
        divider = {}
    ) {
        Tab(selected = readingMode == ReadingMode.INGRESO,
            onClick = { onSelected(ReadingMode.INGRESO) },
            text = { Text(stringResource(id = R.string.enter)) },
        )
        Tab(selected = readingMode == ReadingMode.SALIDA_TEMPORAL,
            onClick = { onSelected(ReadingMode.SALIDA_TEMPORAL) },
            enabled = allowsEntry,
            text = { Text(stringResource(id = R.string.exit)) })
    }
}

/**
 * Every mode other than INGRESO maps to tab 1, so SALIDA_TEMPORAL gives 1 and INGRESO gives 0.
 */
private fun modeSelectionTabIndex(mode: ReadingMode) =
    if (mode == ReadingMode.INGRESO) 0 else 1

/**
 * The background colour animates between the error, success and neutral colours. Any state that is
 * neither Error nor Success gets the neutral colour.
 */
@Composable
fun ReadStatus(status: ScanResult, modifier: Modifier = Modifier) {
    val color by animateColorAsState(
        when (status) {
            is ScanResult.Error -> {
                Colors.READ_STATUS_ERROR
            }

            is ScanResult.Success -> {
                Colors.READ_STATUS_SUCCESS
            }

            else -> {
                Colors.READ_STATUS_NONE
            }
        }
    )

    Box(
        modifier = modifier
            .background(color)
            .padding(LocalLayoutComposition.current.statusIconPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon is hidden only for None. Every other state shows an icon, chosen by
        // readStatusIcon.
        AnimatedVisibility(visible = (status !is ScanResult.None)) {
            Icon(
                painter = painterResource(id = readStatusIcon(status)),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = Colors.ICON_TINT
            )
        }
    }
}

/**
 * Only Success gets read_ok, and Error or any other non-None state gets read_error.
 */
private fun readStatusIcon(result: ScanResult) =
    if (result is ScanResult.Success)
        R.drawable.read_ok
    else
        R.drawable.read_error

/**
 * Shows the entry count as a single large number on a dark background.
 */
@Composable
fun EntriesCounter(entries: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(Colors.TEXT_COLOR_DARK)
            .padding(Dimens.PADDING_SMALL),
        contentAlignment = Alignment.Center
    ) {
        SizeableText(
            text = entries.toString(),
            style = MaterialTheme.typography.titleLarge
                .copy(fontSize = Dimens.ENTRIES_COUNTER_QUANTITY_SIZE),
            color = Colors.TEXT_COLOR_LIGHT
        )
    }
}

/**
 * Passing a null access makes AccessInfo show placeholder text for the sector, row and seat.
 */
@Composable
fun EmptyInfo(spectacleName: String) {
    AccessInfo(
        spectacleName = spectacleName,
        access = null
    )
}

/**
 * Draws the spectacle name, the sector title and a row with the row and seat values. Every missing
 * value falls back to a VALUES placeholder.
 */
@Composable
fun AccessInfo(
    spectacleName: String,
    access: Access? = null,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier
    ) {
        val layout = LocalLayoutComposition.current

        // The name is chosen in this order: the selected spectacle name, then the name reached
        // through access.enablementControl.espectaculo, then NO_VALUE_TEXT. For example, an empty
        // selection with a null access shows NO_VALUE_TEXT.
        SpectacleInfo(
            name = spectacleName.ifEmpty {
                access?.enablementControl?.espectaculo?.nombre ?: VALUES.NO_VALUE_TEXT
            },
            modifier = Modifier.padding(layout.verticalSpacing)
        )

        AccessInfoTitle(title = access?.nombreSector ?: VALUES.NO_VALUE_TEXT)

        Row(
            modifier = Modifier
                .background(Colors.ACCESS_INFO_BACKGROUND)
                .padding(Dimens.PADDING_MEDIUM, Dimens.PADDING_SMALL),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each AccessCounterColumn takes weight 1f in this row, so the row and seat columns
            // get equal width. A null value shows NO_NUMBER_TEXT.
            AccessCounterColumn(
                title = stringResource(id = R.string.StrFila),
                count = access?.fila ?: VALUES.NO_NUMBER_TEXT
            )

            AccessCounterColumn(
                title = stringResource(id = R.string.StrAsiento),
                count = access?.asiento ?: VALUES.NO_NUMBER_TEXT
            )
        }
    }
}

@Composable
fun SpectacleInfo(name: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(Colors.ACCESS_INFO_BACKGROUND)
            .padding(LocalLayoutComposition.current.titlePadding),
        contentAlignment = Alignment.TopStart
    ) {
        val layout = LocalLayoutComposition.current

        SizeableText(
            text = name,
            style = layout.titleStyle(),
            color = Colors.TEXT_COLOR_DARK,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

@Composable
fun AccessInfoTitle(title: String) {
    val layout = LocalLayoutComposition.current

    SizeableText(
        text = title,
        style = layout.titleStyle(),
        color = Colors.TEXT_COLOR_LIGHT,
        modifier = Modifier
            .background(Colors.accent)
            .fillMaxWidth()
            .padding(layout.titlePadding)
    )
}

/**
 * This is a RowScope extension so that Modifier.weight can be applied to the parent row.
 */
@Composable
fun RowScope.AccessCounterColumn(title: String, count: String) {
    Row(
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val layout = LocalLayoutComposition.current

        // The label is uppercased with Locale.ROOT so the result does not depend on the device
        // language. It is then turned 270 degrees so it reads bottom to top beside the number.
        SizeableText(
            text = title.uppercase(Locale.ROOT),
            style = layout.accessLabelStyle(),
            color = Colors.TEXT_COLOR_DARK,
            modifier = Modifier
                .vertical().rotate(TEXT_ROTATION)
                .padding(bottom = Dimens.PADDING_MEDIUM)
        )

        SizeableText(
            text = count,
            style = layout.accessCounterStyle(),
            color = Colors.TEXT_COLOR_DARK
        )
    }
}

/**
 * Shows the error message over its description on the error colour. The description is centred and
 * capped at two lines.
 */
@Composable
fun ErrorInfo(
    message: String,
    description: String,
    modifier: Modifier = Modifier
) {
    val layout = LocalLayoutComposition.current
    Column(
        modifier = modifier
            .background(Colors.Error),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        SizeableText(
            text = message,
            style = layout.errorTitleStyle(),
            color = Colors.TEXT_COLOR_LIGHT,
            modifier = Modifier.padding(
                start = Dimens.PADDING_MEDIUM,
                top = Dimens.PADDING_MEDIUM,
                end = Dimens.PADDING_MEDIUM
            )
        )

        SizeableText(
            text = description,
            style = layout.errorDescriptionStyle(),
            color = Colors.TEXT_COLOR_LIGHT,
            modifier = Modifier.padding(Dimens.PADDING_MEDIUM),
            maxLines = 2,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * This is a ColumnScope extension so align(Alignment.Start) can be applied inside the parent
 * column.
 */
@Composable
fun ColumnScope.ManualEntryButton(onClick: () -> Unit) {
    ClickableText(
        text = stringResource(id = R.string.manual_code_input)
            .hyperlinkStyle(
                fontSize = Dimens.MANUAL_ENTRY_TEXT_SIZE
            ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.PADDING_SMALL)
            .align(Alignment.Start),
        style = MaterialTheme.typography.displayMedium,
        onClick = {
            onClick()
        }
    )
}

/**
 * The typed text lives in state remembered inside the dialog, so it starts empty each time the
 * dialog is composed again. OK sends the text as typed, and an empty value is later ignored by
 * validateCode.
 */
@Composable
fun ManualEntryDialog(onEntry: (String) -> Unit) {
    val ticket = remember {
        mutableStateOf("")
    }

    AlertDialog(
        onDismissRequest = { onEntry("") },
        confirmButton = {
            TextButton(onClick = { onEntry(ticket.value) }) {
                Text(text = stringResource(id = android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { onEntry("") }) {
                Text(text = stringResource(id = android.R.string.cancel))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.manual_code_input))
        },
        text = {
            TextField(
                value = ticket.value,
                onValueChange = { ticket.value = it },
                colors = Colors.inputTextColors()
            )
        },
        containerColor = Colors.ALERT_DIALOG_BACKGROUND
    )
}

/**
 * Renders only for a Success with a non-empty beneficiary name. The document is added only when it
 * is also non-empty, and each !! follows its own isNullOrEmpty check.
 */
@Composable
fun UserInfo(state: ScanResult) {
    if (state is ScanResult.Success)
        if (!state.access.nombreBeneficiario.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalLayoutComposition.current.verticalSpacing)
                    .background(Colors.ACCESS_INFO_BACKGROUND),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                val layout = LocalLayoutComposition.current

                SizeableText(
                    text = state.access.nombreBeneficiario!!,
                    style = layout.usernameStyle(),
                    modifier = Modifier.padding(
                        Dimens.PADDING_SMALL,
                        Dimens.PADDING_SMALLER
                    )
                )

                if (!state.access.documentoBeneficiario.isNullOrEmpty())
                    SizeableText(
                        text = state.access.documentoBeneficiario!!,
                        style = layout.userdocStyle(),
                        modifier = Modifier.padding(horizontal = Dimens.PADDING_SMALL)
                    )
            }
        }
}


/**
 * The launcher is remembered before the useCamera check, so it exists even when the button is not
 * shown. Each tap builds fresh ScanOptions with the localized prompt.
 */
@Composable
fun ScanButton(onResult: (String) -> Unit, modifier: Modifier = Modifier) {
    val prompt = stringResource(id = R.string.how_to_scan)

    val activityLauncher = rememberScanResult(onResult)

    if (LocalConfigComposition.current.useCamera) {
        Button(
            onClick = { activityLauncher.launch(buildScanOptions(prompt)) },
            modifier = modifier.fillMaxWidth(),
            shape = RectangleShape
        ) {
            Icon(
                painter = painterResource(id = R.drawable.baseline_qr_code_scanner_24),
                contentDescription = null
            )
            HomeScreenComposables.scanButton(this)
        }
    }
}

/**
 * A time above zero is formatted with DD_MM_YYYY_HH_MM and split on spaces. The first piece fills
 * the date slot and the last piece fills the time slot of last_sync_time. A zero or negative time
 * shows the app name instead.
 */
@Composable
fun SyncInfo(time: Long){
    SizeableText(
        text = if (time > 0) {
            val parts = time.toDateFormat(DD_MM_YYYY_HH_MM).split(" ")
            stringResource(
                id = R.string.last_sync_time,
                parts.first(),
                parts.last())
        } else {
            stringResource(id = R.string.app_name)
        },
        style = LocalLayoutComposition.current.syncLabelStyle(),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}

/**
 * A scan that returns no contents, such as a cancelled scan, is reported as "", which validateCode
 * then ignores.
 */
@Composable
private fun rememberScanResult(onResult: (String) -> Unit): ManagedActivityResultLauncher<ScanOptions, ScanIntentResult> {
    return rememberLauncherForActivityResult(contract = ScanContract()) { result ->
        onResult(result.contents ?: "")
    }
}

/**
 * Locks the scanner orientation, turns on the beep and accepts every barcode format, with the
 * given text shown as the on-screen prompt.
 */
fun buildScanOptions(prompt: String): ScanOptions {
    return ScanOptions().apply {
        setOrientationLocked(true)
        setBeepEnabled(true)
        setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        setPrompt(prompt)
    }
}

/**
 * The section weights are relative and are not meant to sum to 1.
 */
private const val FULL_WEIGHT_RATIO = 1f
private const val SECTION_SIZE_LARGE = .47f
private const val SECTION_SIZE_MEDIUM = .31f
private const val SECTION_SIZE_SMALL = .25f
/**
 * A 270-degree rotation turns the row and seat labels to read bottom to top.
 */
private const val TEXT_ROTATION = 270f
