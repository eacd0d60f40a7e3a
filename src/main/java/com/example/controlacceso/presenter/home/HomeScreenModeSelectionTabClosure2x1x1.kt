package com.example.controlacceso.presenter.home

import com.example.controlacceso.remote.response.ReadingMode

internal class HomeScreenModeSelectionTabClosure2x1x1(
  private val onSelected: (ReadingMode) -> Unit
) : () -> Unit {

  override fun invoke() = onSelected(ReadingMode.INGRESO)
}
