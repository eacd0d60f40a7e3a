/*
 * Supplies a tab label as a composable function object whose text color depends on whether entry
 * is allowed.
 */
package com.example.controlacceso.presenter.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.example.controlacceso.R
import com.example.controlacceso.presenter.shared.SizeableText
import com.example.controlacceso.presenter.style.Colors
import com.example.controlacceso.presenter.style.Dimens

// Tab label, drawn in the disabled color when entry is not allowed.
internal class EntryTabLabel(
  private val allowsEntry: Boolean
) : (@Composable () -> Unit) {

  /**
   * Overriding invoke makes each instance usable wherever a composable lambda slot is expected.
   */
  @Composable
  override fun invoke() {
    // The font style comes from the nearest LocalLayoutComposition provider, while allowsEntry is
    // fixed at construction, so changing the color needs a new instance.
    SizeableText(
      text = stringResource(R.string.textLeft),
      style = LocalLayoutComposition.current.tabSelectorFontStyle(),
      modifier = Modifier.padding(Dimens.PADDING_SMALL),
      color = if (allowsEntry) Colors.TEXT_COLOR_DARK else Colors.TEXT_COLOR_DISABLED,
    )
  }
}
