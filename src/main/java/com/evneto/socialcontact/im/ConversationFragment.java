/*
 * Loads up to SHOWN messages of the group conversation into a list backed by an ArrayAdapter, then
 * appends each typed text once RongCloud confirms it was sent. initView must run before initData
 * and bindEvent, since both callbacks use the adapter, and initData sets the item that the send
 * handler reads.
 */
package com.evneto.socialcontact.im;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation on the chat screen (TalkDetailActivity). Its "data" argument is the
 * ChatBean.DataBean opened, whose RongCloud conversation is the group groupId: it lists the latest
 * texts kept there, oldest first, and sends the text typed.
 */
public class ConversationFragment extends BaseFragment {
    /**
     * Caps the history fetched; older messages are never loaded.
     */
    private static final int SHOWN = 50;
    private ListView conversation_list;
    private EditText conversation_input;
    private Button conversation_send;
    /**
     * The adapter's backing list, so each change to it must be followed by notifyDataSetChanged.
     */
    private final List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ChatBean.DataBean item;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected void initView() {
        conversation_list = bindView(R.id.conversation_list);
        conversation_input = bindView(R.id.conversation_input);
        conversation_send = bindView(R.id.conversation_send);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts);
        conversation_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        item = (ChatBean.DataBean) getArguments().getSerializable("data");
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, item.getGroupId(), 0, SHOWN,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // Walking from the last index down to 0 reverses the order received, so
                        // messages [c, b, a] become the lines a, b, c.
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            // Only text contents are shown; other kinds are skipped, so fewer than
                            // SHOWN lines may appear.
                            if (messages.get(i).getContent() instanceof TextMessage) {
                                texts.add(((TextMessage) messages.get(i).getContent()).getContent());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    @Override
    protected void bindEvent() {
        conversation_send.setOnClickListener(v -> {
            String text = conversation_input.getText().toString();
            // Only an empty input is ignored; spaces alone still count as text and are sent.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Addressed to the same group id the history came from.
            Message message = Message.obtain(item.getGroupId(), Conversation.ConversationType.GROUP, TextMessage.obtain(text));
            RongIM.getInstance().sendMessage(message, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message sent) {
                    // The text is added only after the send succeeds, so a failed send leaves the
                    // list and the input as they were.
                    texts.add(text);
                    adapter.notifyDataSetChanged();
                    conversation_input.setText("");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        });
    }
}
