/*
 * Declares one callback that receives the picked emoji as a string.
 */
package listener;

public interface EmojiPicker {

    void onEmojiPicked(String emoji);
}
