/* Stand-in for RongCloud IM's message content base (io.rong.imlib.model.MessageContent); not rebuilt. */
package io.rong.imlib.model;

public abstract class MessageContent {
}
