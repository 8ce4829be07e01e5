/* Stand-in for RongCloud IM's text message (io.rong.message.TextMessage); not rebuilt. */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Holds only the text, without RongCloud's extra field.
 */
public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        super("RC:TxtMsg");
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }
}
