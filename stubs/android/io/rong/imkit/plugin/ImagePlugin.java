/* Stand-in for RongCloud IM's image plugin (io.rong.imkit.plugin.ImagePlugin); not rebuilt. */
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
