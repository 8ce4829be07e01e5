package com.evneto.socialcontact.im;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 集成RongExtensionModule做插件与表情定制
 */

public class SampleExtensionModule extends DefaultExtensionModule {
    private EditText mEditText;
    /**
     * 加号区域的插件，只包含图片和位置插件
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        //ImagePlugin是上传图片插件，DefaultLocationPlugin是上传位置插件
        pluginModules.add(new ImagePlugin());
        pluginModules.add(new DefaultLocationPlugin());
        return pluginModules;
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
        //获得RongExtension的EditText
        mEditText = extension.getInputEditText();
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
        mEditText = null;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> emoticonTabs = new ArrayList<>();
        //表情区域只保留自定义的emojiTab
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                int index = mEditText.getSelectionStart();
                Editable editable = mEditText.getText();
                editable.insert(index, emoji);
            }

            @Override
            public void onDeleteClick() {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                mEditText.dispatchKeyEvent(event);
            }
        });
        emoticonTabs.add(emojiTab);
        return emoticonTabs;
    }
}
