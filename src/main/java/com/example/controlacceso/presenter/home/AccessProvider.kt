/*
 * Hands PreviewProvider two Access values: null and Access.dummyAccess().
 */
package com.example.controlacceso.presenter.home

import com.example.controlacceso.local.db.Access

class AccessProvider: PreviewProvider<Access?>( null, Access.dummyAccess())
