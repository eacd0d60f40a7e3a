/*
 * Compose preview functions that render home-screen components in the IDE preview pane with fixed
 * sample arguments or with values from preview parameter providers. Each preview calls one
 * component directly, and none shares state with another or depends on call order.
 */
package com.example.controlacceso.presenter.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.remote.response.ReadingMode

/**
 * The IDE renders this preview once for each value that BooleanProvider supplies.
 */
@Preview
@Composable
fun ModeSelectionPreview(
    @PreviewParameter(BooleanProvider::class)
    allows: Boolean
) {
    // The trailing lambda is empty, so interacting with the tab in the preview does nothing.
    ModeSelectionTab(readingMode = ReadingMode.INGRESO, allowsEntry = allows) {}
}

@Preview
@Composable
fun ReadStatusPreview(
    @PreviewParameter(ScanResultProvider::class)
    result: ScanResult
) {
    // The fixed 200 by 100 dp size gives ReadStatus a bounded area for each ScanResult the
    // provider yields.
    ReadStatus(status = result, modifier = Modifier.size(200.dp, 100.dp))
}

@Preview
@Composable
fun EntriesCounterPreview() {
    EntriesCounter(entries = 145)
}

@Preview
@Composable
fun AccessInfoPreview(
    @PreviewParameter(AccessProvider::class)
    access: Access?
) {
    AccessInfo(
        spectacleName = "Espectáculo",
        access = access,
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview
@Composable
fun ErrorInfoPreview() {
    ErrorInfo(
        message = "Titulo del error",
        description = "Descripcion detallada del error"
    )
}

@Preview
@Composable
fun ManualEntryPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ManualEntryButton(){

        }
    }
}

@Preview
@Composable
fun UserInfoPreview(){
    // Wrapping dummyAccess in ScanResult.Success passes UserInfo a successful scan state.
    UserInfo(state = ScanResult.Success(Access.dummyAccess()))
}

@Preview
@Composable
fun SyncInfoPreview(){
    // A fixed literal time makes this preview render identically on every run.
    SyncInfo(time = 418419418994)
}
