/*
 * Adds emoji processing to an EditText while the user types. onTextChanged runs EmojiCompat over
 * only the newly inserted range if emoji data has loaded; if not, it registers a callback that
 * processes the whole text once loading finishes. setEnabled unregisters that callback and, when
 * turning processing back on, reprocesses the current text.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final boolean emojiEnabledInLayout;
    /**
     * Created on first need and reused, so registering it again does not add new callback objects.
     */
    public EmojiCompat.InitCallback initCallback;
    public boolean enabled = true;
    /**
     * The maximum emoji count and replace strategy are passed unchanged to EmojiCompat.process.
     */
    public int maxEmojiCount = Integer.MAX_VALUE;
    public int emojiReplaceStrategy = 0;
    public final EditText editText;

    public static class EditTextCallback extends EmojiCompat.InitCallback {
        public final Reference<EditText> editTextRef;

        public EditTextCallback(EditText editText) {
            // A weak reference, so a pending EmojiCompat callback does not keep the view alive;
            // processText ignores a null view.
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            EmojiTextWatcher.processText(this.editTextRef.get(), 1);
        }
    }

    public EmojiTextWatcher(EditText editText, boolean z) {
        this.editText = editText;
        this.emojiEnabledInLayout = z;
    }

    public static void processText(EditText editText, int i) {
        // Runs only when the load state is 1 (loaded) and the view is still attached. The
        // selection is read before processing and restored afterwards, because adding spans can
        // move the cursor.
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            TextSpanUtils.refreshSelection(editable, selectionStart, selectionEnd);
        }
    }

    public final boolean shouldSkipProcessing() {
        // Skips when disabled, or when the layout did not turn emoji on and EmojiCompat has not
        // been configured.
        return !this.enabled || (!this.emojiEnabledInLayout && !EmojiCompat.isConfigured());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (!this.editText.isInEditMode() && !shouldSkipProcessing()) {
            // Skips edits that remove more than they add (i2 > i3) and text that cannot hold
            // spans.
            if (i2 > i3 || !(charSequence instanceof Spannable)) {
                return;
            }
            // In EmojiCompat's load states, 1 means loaded, so only the inserted range [i, i + i3)
            // is processed; 0 (loading) and 3 (default) register the init callback instead, and
            // any other state leaves the text untouched.
            int d = EmojiCompat.get().getLoadState();
            if (d != 0) {
                if (d == 1) {
                    Spannable spannable = (Spannable) charSequence;
                    EmojiCompat.get().process(spannable, i, i + i3, this.maxEmojiCount, this.emojiReplaceStrategy);
                    return;
                } else if (d != 3) {
                    return;
                }
            }
            EmojiCompat.get().registerInitCallback(getInitCallback());
        }
    }

    public final EmojiCompat.InitCallback getInitCallback() {
        if (this.initCallback == null) {
            this.initCallback = new EditTextCallback(this.editText);
        }
        return this.initCallback;
    }

    public void setEnabled(boolean z) {
        if (this.enabled != z) {
            // Any earlier callback is unregistered on every toggle, so a load that finishes while
            // processing is disabled does nothing.
            if (this.initCallback != null) {
                EmojiCompat.get().unregisterInitCallback(this.initCallback);
            }
            this.enabled = z;
            if (z) {
                processText(this.editText, EmojiCompat.get().getLoadState());
            }
        }
    }
}
