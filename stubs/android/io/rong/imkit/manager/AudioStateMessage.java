/* Stand-in for RongCloud IM's voice-message state event (io.rong.imkit.manager.AudioStateMessage); not rebuilt. */
package io.rong.imkit.manager;

public class AudioStateMessage {
}
