/*
 * Shows the enablements loaded by the view model, lets the user pick any subset of them, and gives
 * that subset back to the view model when the next button is pressed. EnablementsScreen collects
 * model.enablements as state. It shows a spinner while the state is State.Loading and otherwise
 * reads it as State.Result to list its items. The screen owns the selection in remembered Compose
 * state. Each EnablementRow only reports a toggle through onSelect, and the screen rebuilds the
 * list. Cancel calls onCancel directly, while onComplete is handed to saveEnablementSelection
 * instead of being called here.
 */
package com.example.controlacceso.presenter.enablements

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import com.example.controlacceso.R
import com.example.controlacceso.presenter.shared.hyperlinkStyle
import com.example.controlacceso.presenter.style.Colors
import com.example.controlacceso.presenter.style.Dimens
import com.example.controlacceso.remote.response.HabilitacionControlResponse

@Composable
fun EnablementsScreen(
    onCancel: () -> Unit,
    onComplete: () -> Unit,
    model: EnablementsViewModel = koinViewModel()
) {
    // With State.Loading as the initial value, the spinner shows until the flow emits its first
    // value.
    val state by model.enablements.collectAsStateWithLifecycle(initialValue = State.Loading)
    // The selection is kept across recompositions by remember, but not across configuration
    // changes. Membership tests and removal rely on the items' equals.
    val selection = remember { mutableStateOf<List<HabilitacionControlResponse>>(emptyList()) }
    // The crossfade is keyed on a Boolean rather than on the state itself. Only the switch between
    // loading and loaded is animated; a new Result arriving while already loaded just recomposes
    // in place.
    Crossfade(targetState = (state is State.Loading)) { isLoading ->
        when (isLoading) {
            true -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            false -> {
                // Any state that is not Loading is read as a Result here.
                val result = (state as State.Result)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = Dimens.PADDING_LARGE,
                            vertical = Dimens.PADDING_SMALL
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) gives the list all the height left over by the button row, so the
                    // row stays pinned at the bottom however long the list is.
                    LazyColumn(modifier = Modifier
                        .weight(1f)
                        .padding(
                            top = Dimens.PADDING_LARGE
                        )) {
                        // Each row's selected flag comes from the screen's selection, so rows show
                        // the shared state rather than keeping their own.
                        items(result.items) { item ->
                            EnablementRow(
                                item,
                                selected = selection.value.contains(item),
                                onSelect = { checked ->
                                    selection.value = when (checked) {
                                        // List plus appends, so the selection keeps the order of
                                        // taps. Tapping A then C gives [A, C].
                                        true -> selection.value + item
                                        // List minus drops the first equal element. Unselecting A
                                        // from [A, C] leaves [C].
                                        false -> selection.value - item
                                    }
                                })
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Dimens.PADDING_SMALL),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Cancel is shown as a hyperlink-styled text instead of a button and
                        // ignores the character offset it is given.
                        ClickableText(
                            text = stringResource(R.string.enablements_button_cancel).hyperlinkStyle(
                                fontSize = Dimens.MANUAL_ENTRY_TEXT_SIZE
                            ),
                            style = MaterialTheme.typography.displayMedium,
                            onClick = { onCancel() })
                        // The view model gets the current selection and the completion callback,
                        // and decides itself when, or whether, to call onComplete.
                        Button(
                            onClick = {
                                model.saveEnablementSelection(selection.value, onComplete)
                            },
                            shape = RectangleShape
                        ) {
                            Text(
                                text = stringResource(R.string.enablements_button_next),
                                fontSize = 20.sp
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun EnablementRow(
    item: HabilitacionControlResponse,
    selected: Boolean,
    onSelect: (Boolean) -> Unit
) {
    // The background fades between the selected colour and white instead of switching at once when
    // selected flips.
    val backgroundColor by animateColorAsState(if (selected) Colors.SELECTED_BACKGROUND else Color.White)
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .clickable { onSelect(selected.not()) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.descripcion,
            modifier = Modifier.padding(
                start = Dimens.PADDING_SMALL,
                top = Dimens.PADDING_MEDIUM,
                end = Dimens.PADDING_SMALL,
                bottom = Dimens.PADDING_SMALLER
            ),
            style = MaterialTheme.typography.bodyMedium
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The show name and its date-time fill the placeholders of a formatted string
            // resource, shown in the accent colour under the description.
            Text(
                text = stringResource(
                    R.string.enablements_spectacle_description,
                    item.funcion.nombre,
                    item.fechaHoraFuncion
                ),
                modifier = Modifier.padding(
                    start = Dimens.PADDING_SMALL,
                    top = 0.dp,
                    end = Dimens.PADDING_SMALL,
                    bottom = Dimens.PADDING_MEDIUM
                ),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Colors.accent,
                    fontSize = Dimens.ROW_DESCRIPTION_TEXT_SIZE
                )
            )
        }
        // A divider closes each row, so consecutive items are visually separated, including after
        // the last one.
        HorizontalDivider(color = Colors.Divider)
    }
}
