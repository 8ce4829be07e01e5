/* Stand-in for RongCloud IM's emoticon tab type (io.rong.imkit.emoticon.IEmoticonTab); not rebuilt. */
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
