/*
 * Picks a LayoutDesign for a LayoutType and wraps it, so every LayoutDesign call on the wrapper is
 * forwarded to the chosen design.
 */
package com.example.controlacceso.util

import com.example.controlacceso.presenter.style.CompactLayoutDesign
import com.example.controlacceso.presenter.style.FullLayoutDesign
import com.example.controlacceso.presenter.style.LayoutDesign

class LayoutDesigner(designer: LayoutDesign) : LayoutDesign by designer {
    companion object {
        /**
         * Only FULL selects the full design; every other value, COMPACT included, gets the compact
         * one.
         */
        fun from(layout: LayoutType): LayoutDesign = if(layout == LayoutType.FULL){
            LayoutDesigner(object : FullLayoutDesign{})
        }else{
            LayoutDesigner(object : CompactLayoutDesign{})
        }
    }
}
