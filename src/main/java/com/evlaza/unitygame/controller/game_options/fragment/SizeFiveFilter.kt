package com.evlaza.unitygame.controller.game_options.fragment

import io.reactivex.functions.Predicate

// Lets a buffered batch through only when it holds five events.
internal object SizeFiveFilter : Predicate<List<Any>> {

    /**
     * Batches of any other size, including empty ones, are dropped.
     */
    override fun test(objects: List<Any>): Boolean {
        return objects.size == 5
    }
}
