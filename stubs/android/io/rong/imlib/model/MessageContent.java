/* Stand-in for RongCloud IM's message content base (io.rong.imlib.model.MessageContent); not rebuilt. */
package io.rong.imlib.model;

public abstract class MessageContent {
    /** The type's name a message carries ("RC:TxtMsg" for text). */
    final String objectName;

    protected MessageContent(String objectName) {
        this.objectName = objectName;
    }
}
