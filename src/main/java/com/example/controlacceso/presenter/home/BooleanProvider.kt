/*
 * Hands PreviewProvider the Boolean values true and false, in order.
 */
package com.example.controlacceso.presenter.home

class BooleanProvider: PreviewProvider<Boolean?>( true, false)
