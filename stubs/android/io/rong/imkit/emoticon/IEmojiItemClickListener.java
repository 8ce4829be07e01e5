/* Stand-in for RongCloud IM's emoji click listener (io.rong.imkit.emoticon.IEmojiItemClickListener); not rebuilt. */
package io.rong.imkit.emoticon;

public interface IEmojiItemClickListener {
    void onEmojiClick(String emoji);

    void onDeleteClick();
}
