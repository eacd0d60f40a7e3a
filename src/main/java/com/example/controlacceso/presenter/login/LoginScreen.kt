/*
 * Builds the login form in Compose. The user and password fields report each edit into local state
 * in LoginScreen, and the button passes both values and the context to the view model's
 * authenticate. A collector started once in LaunchedEffect receives the view model's state flow
 * and is given the four callbacks and the error state holder. Whenever that holder carries a
 * non-null value, ErrorInfo appears above the fields. InputField keeps its own text and forwards
 * each edit, and PasswordField adds masking that a checkbox in PasswordCheck switches.
 */
package com.example.controlacceso.presenter.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import com.example.controlacceso.R
import com.example.controlacceso.presenter.home.LocalLayoutComposition
import com.example.controlacceso.presenter.shared.SizeableText
import com.example.controlacceso.presenter.style.Colors
import com.example.controlacceso.presenter.style.Dimens
import com.example.controlacceso.util.ApiCallState
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoginScreen(
    onComplete: () -> Unit,
    onMessage: (Int) -> Unit,
    onLoading: (Boolean) -> Unit,
    onUpdateRequired: () -> Unit,
    viewModel: LoginViewModel = koinViewModel()
) {
    // user and password only mirror what the fields report, and both start empty, so pressing the
    // button before typing sends two empty strings.
    var user by remember {  mutableStateOf("") }
    var password by remember {  mutableStateOf("") }
    // The state object itself is kept, not only a delegated value, so this same holder can be
    // handed to LoginStateHandler while error below reads it.
    val errorState = remember { mutableStateOf<ApiCallState.ErrorType?>(null) }
    val error by errorState
    val context = LocalContext.current
    
    // With Unit as the key, collection starts once when the screen enters composition and is not
    // restarted on recomposition. It is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        // collectLatest cancels the collector's work on an older emission as soon as a newer one
        // arrives.
        viewModel.stateFlow().collectLatest(
            LoginStateHandler(onLoading, onComplete, onMessage, onUpdateRequired, errorState)
        )
    }
    
    Column(
        modifier = Modifier
            .padding(Dimens.PADDING_LARGE, Dimens.PADDING_SMALL)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Text(
            text = stringResource(id = R.string.app_name).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        // weight(1f) gives this column all the height left after the title and the button, so the
        // fields stay centered in that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While error is null the banner is hidden, and any non-null value animates it in.
            AnimatedVisibility(error!= null) {
                ErrorInfo(type = error, modifier = Modifier.padding(vertical = Dimens.PADDING_MEDIUM))
            }
            InputField(
                placeholder = stringResource(id = R.string.input_user),
                onValue = {user = it},
                icon = {Icon(painter = painterResource(id = R.drawable.outline_person_24), contentDescription = "Person")}
            )
            PasswordField(placeholder = stringResource(id = R.string.input_password), onValue = { password = it })
        }
        // user and password are read when the click happens, so the latest typed values are sent,
        // not the values from when this lambda was built.
        Button(
            onClick = {viewModel.authenticate(user, password, context)},
            shape = RectangleShape,
            content = {Text(text = stringResource(id = R.string.login).uppercase())},
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun ErrorInfo(type: ApiCallState.ErrorType?, modifier: Modifier = Modifier) {
    // A null type renders nothing at all.
    type?.let{
        // Only ENABLEMENTS has its own texts, and every other error type falls back to the generic
        // title and the server error description.
        val (t, d ) = when(type){
            ApiCallState.ErrorType.ENABLEMENTS -> stringResource(id = R.string.no_enablements_error_title) to stringResource(id = R.string.no_habilitaciones)
            else -> stringResource(id = R.string.error_generic) to stringResource(id = R.string.server_error)
        }
        Column(
            modifier = modifier
                .background(Colors.Error),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val bodyStyle = LocalLayoutComposition.current.errorDescriptionStyle()
            // The description is limited to two lines in the light text color on the error
            // background.
            SizeableText(
                text = d,
                style = bodyStyle,
                modifier = Modifier.padding(Dimens.PADDING_MEDIUM),
                color = Colors.TEXT_COLOR_LIGHT,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

@Composable
fun PasswordField(placeholder: String, onValue: (String) -> Unit){
    // visibleState is passed as an object to PasswordVisibilityHandler, and remember keyed on it
    // keeps one handler instance across recompositions.
    val visibleState = remember { mutableStateOf(false) }
    val visible by visibleState
    // The password starts hidden: false selects the masking transformation, and true shows plain
    // text.
    val transformation = if(visible) VisualTransformation.None else PasswordVisualTransformation()
    InputField(
        placeholder = placeholder,
        onValue = onValue,
        icon = {Icon(painter = painterResource(id = R.drawable.outline_lock_24), contentDescription = "Lock")},
        visual = transformation,
        support = {
            PasswordCheck(onChange = remember(visibleState) { PasswordVisibilityHandler(visibleState) })
        }
    )
}

@Composable
fun InputField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    placeholder: String,
    onValue: (String) -> Unit,
    icon: @Composable () -> Unit,
    visual: VisualTransformation = VisualTransformation.None,
    support: (@Composable () -> Unit)? = null
) {
    // The text lives inside InputField, not in the caller. Callers only receive it through onValue
    // and cannot prefill or clear the field.
    var text by remember { mutableStateOf("") }
    val colors = Colors.inputTextColors()
    // The local text is updated first and then the same string is forwarded, so the field's
    // display and the caller's copy stay in step.
    TextField(value = text, onValueChange = {text = it; onValue(it)}, modifier = modifier,
        textStyle = MaterialTheme.typography.displayLarge, colors = colors,
        placeholder = {
            Text(
                text = placeholder,
                style = MaterialTheme.typography.displayLarge
            )
        },
        leadingIcon = icon,
        supportingText = support,
        visualTransformation = visual,
        singleLine = true
    )
}


@Composable
fun PasswordCheck(onChange: (Boolean) -> Unit) {
    // checked starts false, the same starting value as visibleState in PasswordField.
    var checked by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox keeps its own checked flag and reports each change through onChange. It
        // never reads an outside value back.
        Checkbox(checked = checked, onCheckedChange = {checked = it; onChange(it)},
            colors = CheckboxDefaults.colors(uncheckedColor = Colors.Placeholder)
        )
        Text(text = stringResource(id = R.string.input_password_hint),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
