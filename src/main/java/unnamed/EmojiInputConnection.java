/*
 * Wraps the InputConnection of a TextView so that deletions respect emoji. Each delete call goes
 * first to EmojiDeleteHandler, which asks EmojiCompat to delete within the TextView's editable
 * text. The wrapped connection handles the delete only when that call returns false. The
 * constructor also lets EmojiCompat update the EditorInfo.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final EmojiDeleteHandler emojiDelegate;

    public EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        this(textView, inputConnection, editorInfo, new EmojiDeleteHandler());
    }

    public EmojiInputConnection(
            TextView textView,
            InputConnection inputConnection,
            EditorInfo editorInfo,
            EmojiDeleteHandler emojiDelegate) {
        // Passing false marks the wrapped target as fixed, so it cannot be replaced later through
        // setTarget.
        super(inputConnection, false);
        this.textView = textView;
        this.emojiDelegate = emojiDelegate;
        emojiDelegate.attachEditorInfo(editorInfo);
    }

    public final Editable getEditable() {
        return this.textView.getEditableText();
    }

    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Because of the short-circuit, the wrapped connection's delete is skipped whenever
        // EmojiCompat has already handled it.
        return this.emojiDelegate.handleDeleteSurroundingText(this, this.getEditable(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Same as above, but the lengths are counted in code points rather than chars.
        return this.emojiDelegate.handleDeleteSurroundingText(this, this.getEditable(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    /**
     * Kept as a separate object so the four-argument constructor can take a different handler.
     */
    public static class EmojiDeleteHandler {
        public void attachEditorInfo(EditorInfo editorInfo) {
            // EmojiCompat.get() throws IllegalStateException before EmojiCompat is configured, so
            // the update is skipped until then.
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().updateEditorInfo(editorInfo);
            }
        }

        public boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
            return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength, inCodePoints);
        }
    }

}
