package com.example.controlacceso.presenter.enablements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.example.controlacceso.R
import com.example.controlacceso.presenter.style.Dimens

internal object ComposableSingletonsEnablementsScreenKt {
  // Content of the "next" button on the enablements screen
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    val text: String = stringResource(R.string.enablements_button_next)
    val style: TextStyle = MaterialTheme.typography.titleMedium
    Text(
      text = text,
      modifier = Modifier.padding(Dimens.PADDING_SMALL),
      style = style
    )
  }

}
