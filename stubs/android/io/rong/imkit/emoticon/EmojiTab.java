/* Stand-in for RongCloud IM's emoji tab (io.rong.imkit.emoticon.EmojiTab): holds its listener; not rebuilt. */
package io.rong.imkit.emoticon;

public class EmojiTab implements IEmoticonTab {
    private IEmojiItemClickListener listener;

    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        this.listener = listener;
    }
}
