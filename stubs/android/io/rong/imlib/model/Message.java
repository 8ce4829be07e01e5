/* Stand-in for RongCloud IM's message (io.rong.imlib.model.Message): the fields the app reads; not rebuilt. */
package io.rong.imlib.model;

public class Message {
    private int messageId;
    private String objectName;
    private long readTime;
    private MessageContent content;

    public int getMessageId() {
        return messageId;
    }

    public String getObjectName() {
        return objectName;
    }

    public long getReadTime() {
        return readTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
