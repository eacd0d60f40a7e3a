/*
 * On a successful access load, it records how many accesses arrived and marks the session as
 * online, then hands the same list to the result callback.
 */
package com.example.controlacceso.presenter.login

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.remote.response.ConnectionMode

internal class AccessesSuccessHandler(
    private val model: LoginViewModel,
    private val result: (List<Access>) -> Unit,
) : suspend (List<Access>) -> Unit {

    override suspend fun invoke(list: List<Access>) {
        model.sessionManager.saveAccessQuantity(list.size)
        model.sessionManager.setConnectionMode(ConnectionMode.ONLINE)
        result(list)
    }
}
