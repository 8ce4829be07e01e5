/* Stand-in for RongCloud IM's input-bar plugin type (io.rong.imkit.plugin.IPluginModule); not rebuilt. */
package io.rong.imkit.plugin;

public interface IPluginModule {
}
