// Stand-in for Anko's intentFor (org.jetbrains.anko is no longer served): an explicit Intent for T.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent

inline fun <reified T : Any> Context.intentFor(): Intent = Intent(this, T::class.java)
