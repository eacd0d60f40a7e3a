/*
 * Wraps screen content in a Material 3 Scaffold that owns a snackbar host and a loading flag, and
 * hands the content two callbacks: one to post a message, one to turn loading on or off. While the
 * flag is true, a modal progress dialog is shown over the screen. Posting a message first clears
 * the flag, then shows the snackbar in a coroutine from the composition's scope.
 */
package com.example.controlacceso.presenter.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//Crea un Scaffold
@Composable
fun TacaLayout(
    topBar: @Composable () -> Unit = {},
    content: @Composable (
        onMessage:(message:String)->Unit,
        onLoading:(loading:Boolean)->Unit,
    ) -> Unit
) {
    val scope = rememberCoroutineScope()
    val snackbarState = remember { SnackbarHostState() }
    val loading = remember { mutableStateOf(false) }

    // LoadingDialog disables back press and outside taps, so the flag is normally cleared through
    // the callbacks passed to content.
    if(loading.value) { LoadingDialog { showLoading(loading,false) } }
    Scaffold (
        topBar = topBar,
        snackbarHost = { SnackbarHost(snackbarState) },
        content = { paddings ->
            Column(modifier = Modifier.fillMaxSize().padding(paddings),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                content(
                    { show -> showMessage(scope,loading, snackbarState,message=show) },
                    { isLoading -> showLoading(data=loading,loading = isLoading) }
                )

            } }
    )


}
private fun showLoading(data:MutableState<Boolean>, loading:Boolean){
    data.value = loading
}
private fun showMessage(scope: CoroutineScope,
                        loading:MutableState<Boolean>,
                        state: SnackbarHostState,message:String){
    // Clearing loading first keeps a message, such as an error after a request, from sitting
    // behind the dialog.
    showLoading(loading,false)
    // showSnackbar suspends until the snackbar is gone, so it needs a coroutine; this scope is
    // cancelled when TacaLayout leaves composition.
    scope.launch { state.showSnackbar(message) }
}
@Composable
fun LoadingDialog(dismiss:()->Unit){
    Dialog(onDismissRequest = dismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        CircularProgressIndicator()
    }
}
