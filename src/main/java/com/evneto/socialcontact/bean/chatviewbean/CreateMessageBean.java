package com.evneto.socialcontact.bean.chatviewbean;

/**
 * Reply to opening a conversation (imConversation/insert), as the card detail screens read it.
 */
public class CreateMessageBean extends SingleChatBean {
}
