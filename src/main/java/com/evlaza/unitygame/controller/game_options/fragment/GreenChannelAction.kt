/*
 * Opens the god view screen through ARouter's green channel, ignoring the click batch it receives.
 */
package com.evlaza.unitygame.controller.game_options.fragment

import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.functions.Consumer

internal object GreenChannelAction : Consumer<List<Any>> {

    override fun accept(list: List<Any>) {
        ARouter.getInstance().build("/god_view/activity").greenChannel().navigation()
    }
}
