/*
 * Base for Compose preview parameter providers: subclasses pass sample items, which previews
 * receive in order.
 */
package com.example.controlacceso.presenter.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

abstract class PreviewProvider<T>(vararg items: T) : PreviewParameterProvider<T> {

  override val values: Sequence<T> = sequenceOf(*items)
}
