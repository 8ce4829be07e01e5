/* Stand-in for RongCloud IM's text message (io.rong.message.TextMessage); not rebuilt. */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private String content;

    public String getContent() {
        return content;
    }
}
