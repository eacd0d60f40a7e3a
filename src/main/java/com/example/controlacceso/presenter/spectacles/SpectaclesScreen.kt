/*
 * Shows a list of spectacles read from a view model's stream using Jetpack Compose.
 * SpectaclesScreen collects that stream and tells the caller through onLoading whether data is
 * still pending. Once a result arrives, it shows either a centered empty message or a lazy list of
 * rows. Each row, built by SpectacleListItem, shows a function's name and formatted date on the
 * left and its burnt entry count with a pluralized label on the right, then a divider.
 */
package com.example.controlacceso.presenter.spectacles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.controlacceso.R
import com.example.controlacceso.local.dtos.SpectacleDTO
import com.example.controlacceso.presenter.style.Colors
import com.example.controlacceso.presenter.style.Dimens
import com.example.controlacceso.util.toNormalFormat
import org.koin.androidx.compose.koinViewModel

/**
 * The view model comes from Koin unless one is passed in. onLoading is called directly in the
 * composable body, so it runs again on every recomposition in each state.
 */
@Composable
fun SpectaclesScreen(
    onLoading: (Boolean) -> Unit,
    viewModel: SpectaclesViewModel = koinViewModel()
) {
    // State.Loading is the value until the flow first emits. Collection pauses while the lifecycle
    // is below STARTED.
    val spectaclesState by viewModel.spectacles.collectAsStateWithLifecycle(State.Loading)

    // Binding the delegated value to a local lets the Result branch smart-cast it, which a
    // delegated property does not allow.
    when(val currentScreenState = spectaclesState) {
        is State.Loading -> onLoading(true)
        is State.Result -> {
            // Loading is cleared before the empty check, so the caller hides its indicator for an
            // empty result too.
            onLoading(false)
            val spectacles = currentScreenState.result
            if (spectacles.isEmpty()) {
                EmptySpectaclesScreen()
            } else {
                LazyColumn {
                    // Keys let Compose keep each row's identity when the list changes. LazyColumn
                    // throws if two items share a key.
                    items(spectacles, key = spectacleKey) { spectacle ->
                        SpectacleListItem(spectacle)
                    }
                }
            }
        }
    }
}

/**
 * Fills the whole screen and centers one message in the disabled text color.
 */
@Composable
fun EmptySpectaclesScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.PADDING_LARGE),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.no_spectacles_message),
            style = MaterialTheme.typography.displayMedium
                .copy(color = Colors.TEXT_COLOR_DISABLED)
        )
    }
}

/**
 * Each call adds a row and a divider, so every list item, including the last, ends with a line.
 * The label's plural form is chosen from burntEntries by the locale's rules, so a count of 1 and a
 * count of 5 can use different words.
 */
@Composable
fun SpectacleListItem(spectacle: SpectacleDTO) {
    // Weights 3 and 1 split the width that remains after padding. For example, 400dp gives 300dp
    // to the name and date and 100dp to the count.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.PADDING_LARGE,
                vertical = Dimens.PADDING_SMALL
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Function name and date
        Column(
            modifier = Modifier
                .weight(3f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Function's Name
            Text(
                text = spectacle.functionName,
                style = MaterialTheme.typography.displayMedium.copy(
                    fontSize = Dimens.SPECTACLES_FUNCTION_FONT_SIZE,
                ),
            )
            // Separates the name from the date by the small padding size.
            Spacer(modifier = Modifier.height(Dimens.PADDING_SMALL))
            // Function's date
            Text(
                text = spectacle.functionDate.toNormalFormat(),
                style = MaterialTheme.typography
                    .displayMedium
                    .copy(
                        color = Colors.accent,
                        fontSize = Dimens.SPECTACLES_FUNCTION_FONT_SIZE
                    )
            )
        }

        // Quantity of access and "accesses" label
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Number of burnt entries
            Text(
                text = spectacle.burntEntries.toString(),
                style = MaterialTheme.typography
                    .displayMedium
                    .copy(
                        fontSize = Dimens.SPECTACLES_BURNT_ENTRIES_FONT_SIZE
                    ),
                modifier = Modifier.align(Alignment.End)
            )
            // "Access" (label)
            Text(
                text = pluralStringResource(
                    R.plurals.access_label_text,
                    count = spectacle.burntEntries
                ),
                modifier = Modifier.align(Alignment.End),
                style = MaterialTheme.typography
                    .labelSmall
                    .copy(
                        color = Color.Gray,
                        fontSize = Dimens.SPECTACLES_BURNT_ENTRIES_LABEL_FONT_SIZE
                    )
            )
        }
    }

    // The divider sits outside the Row and uses smaller vertical padding than the row does.
    HorizontalDivider(
        modifier = Modifier
            .padding(
                horizontal = Dimens.PADDING_LARGE,
                vertical = Dimens.PADDING_SMALLER
            ),
        color = Colors.Placeholder
    )
}
