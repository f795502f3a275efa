package app.di

import F9.k

import Q9.o_2

import X8.D_2

import java.util.LinkedHashMap

class PluginConfig {

    val pluginInstallers = LinkedHashMap<Any?, Any?>()
    fun <TConfig : Any, TPlugin : Any> installPlugin(
        plugin: D_2<TConfig, TPlugin>,
        configure: TConfig.() -> Unit
    ) {
        // store configuration code, combined with any earlier one for this plugin
        pluginConfigs[plugin.key] = R8.f(0, pluginConfigs[plugin.key] as (TConfig.() -> Unit)?, configure)

        // if the plugin is installed twice, ignore the second installation
        if (plugin.key in pluginInstallers) {
            return
        }
        pluginInstallers[plugin.key] = k(plugin, 2)
    }

    val transformers = o_2(5)
    val pluginConfigs = LinkedHashMap<Any?, Any?>()
    val interceptors = LinkedHashMap<Any?, Any?>()

    var isEnabled = true

    var isActive = true
}
