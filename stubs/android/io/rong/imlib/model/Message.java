/* Stand-in for RongCloud IM's message (io.rong.imlib.model.Message): the fields the app reads; not rebuilt. */
package io.rong.imlib.model;

/**
 * Keeps only what the app reads: obtain sets target, type and content, and RongCloud's other
 * message fields, such as sender id and direction, are absent.
 */
public class Message {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private String objectName;
    private long sentTime;
    private long readTime;
    private MessageContent content;

    /** A message to send in the conversation. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.objectName = content.objectName;
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getObjectName() {
        return objectName;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
