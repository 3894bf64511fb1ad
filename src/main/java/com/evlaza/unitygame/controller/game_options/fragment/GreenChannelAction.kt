package com.evlaza.unitygame.controller.game_options.fragment

import f.a.z.f_2

internal object GreenChannelAction : f_2<List<Any>> {

    override fun accept(list: List<Any>) {
        // The list contents are ignored; each batch that passes opens the god view.
        d.a.a.a.b.a_2.b().a("/god_view/activity").greenChannel().navigation()
    }
}
