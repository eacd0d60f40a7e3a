/*
 * Holds shared composable pieces for the enablements screen. The next button's label is stored as
 * a lambda with a RowScope receiver, so it fits a row-based content slot such as a Material 3
 * button's.
 */
package com.example.controlacceso.presenter.enablements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.example.controlacceso.R
import com.example.controlacceso.presenter.style.Dimens

internal object EnablementsScreenParts {
  // Content of the "next" button on the enablements screen
  val nextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.enablements_button_next),
      modifier = Modifier.padding(Dimens.PADDING_SMALL),
      style = MaterialTheme.typography.titleMedium
    )
  }

}
