/*
 * Hands out the text classifier for a TextView. A classifier set through setTextClassifier wins.
 * Otherwise the system TextClassificationManager is asked on each call, with TextClassifier.NO_OP
 * when the service is missing.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHelper {
    public TextClassifier textClassifier;
    public TextView textView;

    public TextClassifierHelper(TextView textView) {
        this.textView = ViewCompatHelper.requireView(textView);
    }

    public TextClassifier getTextClassifier() {
        if (this.textClassifier != null) {
            return this.textClassifier;
        } else {
            TextClassificationManager tcm = this.textView.getContext().getSystemService(TextClassificationManager.class);
            TextClassifier textClassifier = tcm != null ? tcm.getTextClassifier() : TextClassifier.NO_OP;
            return textClassifier;
        }
    }

    public void setTextClassifier(TextClassifier classifier) {
        // Passing null goes back to the system lookup.
        this.textClassifier = classifier;
    }
}
