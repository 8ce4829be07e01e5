/* Stand-in for RongCloud IM's location plugin (io.rong.imkit.plugin.DefaultLocationPlugin); not rebuilt. */
package io.rong.imkit.plugin;

public class DefaultLocationPlugin implements IPluginModule {
}
