/*
 * Applies on-device translation results to semantics nodes. For each entry in a map from virtual
 * ids to translation responses, it takes the translated text. If the semantics node with that id
 * carries a text-translation action, it invokes that action with the text. Any missing link in
 * that chain skips the entry without error. Subclasses supply getBounds.
 */
package unnamed;

import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationApplier {
    public static void a(ComposeViewHost textToHelp, LongSparseArray helperMap) {
        int size = helperMap.size();

        for(int i = 0; i < size; ++i) {
            // Each key is narrowed to int before it indexes the host's semantics nodes.
            long virtualId = helperMap.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse)helperMap.get(virtualId);
            if (response != null) {
                // A response with no text value yields null here, and the entry is skipped.
                TranslationResponseValue value = TranslationHelper.getTextValue(response);
                if (value != null) {
                    CharSequence translatedText = value.getText();
                    if (translatedText != null) {
                        SemanticsNodeEntry bounds = (SemanticsNodeEntry)textToHelp.getSemanticsNodes().get((int)virtualId);
                        if (bounds != null) {
                            SemanticsNodeData paragraphList = bounds.node;
                            if (paragraphList != null) {
                                SemanticsConfig config = paragraphList.config;
                                SemanticsKey key = SemanticsActionKeys.TEXT_TRANSLATION;
                                // An absent entry under TEXT_TRANSLATION means the node does not
                                // accept translated text.
                                Object action = config.props.get(key);
                                if (action == null) {
                                    action = null;
                                }
                                LabeledAction _action = (LabeledAction)action;
                                if (_action != null) {
                                    UnaryFunction action1 = (UnaryFunction)_action.action;
                                    if (action1 != null) {
                                        // The translated text reaches the action as a plain String
                                        // wrapped in a ListDescriptor.
                                        Object obj = action1.invoke(new ListDescriptor(translatedText.toString()));
                                        Boolean bool = (Boolean)obj;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public abstract BoundsRect getBounds();
}
