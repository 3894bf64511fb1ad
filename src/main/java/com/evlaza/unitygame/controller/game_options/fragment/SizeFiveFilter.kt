package com.evlaza.unitygame.controller.game_options.fragment

import f.a.z.i_2

// Lets a buffered batch through only when it holds five events.
internal object SizeFiveFilter : i_2<List<Any>> {

    /**
     * Batches of any other size, including empty ones, are dropped.
     */
    override fun test(objects: List<Any>): Boolean {
        return objects.size == 5
    }
}
