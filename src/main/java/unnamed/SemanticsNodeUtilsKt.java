/*
 * Helpers that read a semantics node's property record to decide accessibility behaviour, plus
 * helpers that repack layout constraints. needsAccessibilityFocus combines the first content
 * description with getEditableText, getStateDescription and hasToggleState, so a change to any of
 * those changes which nodes get focus. getStateDescription picks a description in a fixed priority
 * order, turning states into localized strings from the given Resources. The constraint helpers
 * decode the four bounds of a packed long with ConstraintUtils and build a new one with
 * Constraints.create.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class SemanticsNodeUtilsKt {
   /**
    * Only the presence of the HIDDEN key in the merged configuration counts; its value is never
    * read.
    */
   public static final boolean isVisibleToUser(SemanticsNode semanticsNode) {
      return !semanticsNode.getMergedConfig().props.contains(SemanticsProperties.HIDDEN);
   }

   /**
    * A node needs focus when it is not hidden and it either merges its descendants or has no
    * descendants and has some content.
    */
   public static final boolean needsAccessibilityFocus(SemanticsNode semanticsNode, Resources resources) {
      SemanticsConfiguration config = semanticsNode.config;
      PropertyKey contentDescriptionKey = SemanticsProperties.CONTENT_DESCRIPTION;
      // Only the first content description entry is used; a missing list gives null here.
      List contentDescription = (List)config.props.get(contentDescriptionKey);
      String firstDescription = contentDescription != null ? (String)CollectionUtils.first(contentDescription) : null;
      // The checks short-circuit in this order, so the resource lookups in getStateDescription run
      // only when there is no description and no editable text.
      boolean hasContent = firstDescription != null
         || getEditableText(semanticsNode) != null
         || getStateDescription(semanticsNode, resources) != null
         || hasToggleState(semanticsNode);
      // For example, a node with mergeDescendants set passes even with no content, as long as it
      // is not hidden. A node that has descendants but does not merge them fails even with a
      // description.
      return !SemanticsUtils.isHidden(semanticsNode)
         && (semanticsNode.config.mergeDescendants || !semanticsNode.hasDescendants() && hasContent);
   }

   /**
    * Swaps the axes for any orientation other than Horizontal, and the local names follow the
    * horizontal case. With widths 10..100 and heights 20..200, Horizontal gives create(10, 100,
    * 20, 200), and any other orientation gives create(20, 200, 10, 100).
    */
   public static long orientedConstraints(long j, Orientation orientation) {
      Orientation horizontal = Orientation.Horizontal;
      int minWidth;
      if (orientation == horizontal) {
         minWidth = ConstraintUtils.minWidth(j);
      } else {
         minWidth = ConstraintUtils.minHeight(j);
      }

      int maxWidth;
      if (orientation == horizontal) {
         maxWidth = ConstraintUtils.maxWidth(j);
      } else {
         maxWidth = ConstraintUtils.maxHeight(j);
      }

      int minHeight;
      if (orientation == horizontal) {
         minHeight = ConstraintUtils.minHeight(j);
      } else {
         minHeight = ConstraintUtils.minWidth(j);
      }

      int maxHeight;
      if (orientation == horizontal) {
         maxHeight = ConstraintUtils.maxHeight(j);
      } else {
         maxHeight = ConstraintUtils.maxWidth(j);
      }

      return Constraints.create(minWidth, maxWidth, minHeight, maxHeight);
   }

   /**
    * Always sets the minimum width to 0 and keeps both maxima. The minimum height survives only
    * when flags has the 4 bit set: with minHeight 30, flags 4 keeps 30 and flags 1 gives 0.
    */
   public static long copyConstraints(int flags, long constraints) {
      return Constraints.create(
         0,
         ConstraintUtils.maxWidth(constraints),
         (flags & 4) != 0 ? ConstraintUtils.minHeight(constraints) : 0,
         ConstraintUtils.maxHeight(constraints)
      );
   }

   /**
    * A SELECTED value counts as toggle state unless the role has kind 4; otherwise the answer is
    * whether TOGGLE_STATE is set. For example, SELECTED with role kind 4 and no TOGGLE_STATE gives
    * false.
    */
   public static final boolean hasToggleState(SemanticsNode semanticsNode) {
      ToggleableState toggleState = (ToggleableState)semanticsNode.config.props.get(SemanticsProperties.TOGGLE_STATE);
      Record props = semanticsNode.config.props;
      Role role = (Role)props.get(SemanticsProperties.ROLE);
      boolean hasState = toggleState != null;
      Boolean selected = (Boolean)props.get(SemanticsProperties.SELECTED);
      if (selected != null && (role == null || role.kind != 4)) {
         return true;
      }

      return hasState;
   }

   /**
    * Starts from the explicit STATE_DESCRIPTION, and each later step fills in a value only while
    * the description is still null. So an explicit value wins over toggle state, toggle state over
    * selection, and selection over progress.
    */
   public static final String getStateDescription(SemanticsNode semanticsNode, Resources resources) {
      SemanticsConfiguration config = semanticsNode.config;
      Object description = config.props.get(SemanticsProperties.STATE_DESCRIPTION);
      String emptyDescription = null;
      Record props = config.props;
      ToggleableState toggleState = (ToggleableState)props.get(SemanticsProperties.TOGGLE_STATE);
      Role role = (Role)props.get(SemanticsProperties.ROLE);
      // Ordinal 0 gives state_on and ordinal 1 gives state_off, both only for role kind 2. Ordinal
      // 2 gives indeterminate for any role, and any other ordinal throws
      // NoWhenBranchMatchedException.
      if (toggleState != null) {
         int ordinal = toggleState.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  throw new NoWhenBranchMatchedException();
               }

               if (description == null) {
                  description = resources.getString(UiStrings.indeterminate);
               }
            } else if (role != null && role.kind == 2 && description == null) {
               description = resources.getString(UiStrings.state_off);
            }
         } else if (role != null && role.kind == 2 && description == null) {
            description = resources.getString(UiStrings.state_on);
         }
      }

      Boolean selected = (Boolean)props.get(SemanticsProperties.SELECTED);
      if (selected != null) {
         boolean isSelected = selected;
         // Role kind 4 suppresses the selected and not_selected text, the same exception
         // hasToggleState makes.
         if ((role == null || role.kind != 4) && description == null) {
            if (isSelected) {
               description = resources.getString(UiStrings.selected);
            } else {
               description = resources.getString(UiStrings.not_selected);
            }
         }
      }

      ProgressType progress = (ProgressType)props.get(SemanticsProperties.PROGRESS_RANGE);
      if (progress != null) {
         // A range other than INDETERMINATE is formatted through template_percent with the fixed
         // argument 0; INDETERMINATE gives in_progress.
         if (progress != ProgressType.INDETERMINATE) {
            if (description == null) {
               description = resources.getString(UiStrings.template_percent, Integer.valueOf(0));
            }
         } else if (description == null) {
            description = resources.getString(UiStrings.in_progress);
         }
      }

      PropertyKey textKey = SemanticsProperties.COLLECTION_INFO;
      // When COLLECTION_INFO is present, the result is replaced whatever the earlier steps chose.
      // It becomes state_empty if the merged copy has no content description, no children and no
      // text under that key, and null otherwise.
      if (props.contains(textKey)) {
         // Builds a new node over the same owner, parent and config, with true as the second
         // argument, and reads that node's merged configuration.
         Record mergedProps = (new SemanticsNode(semanticsNode.owner, true, semanticsNode.parent, config)).getMergedConfig().props;
         Collection contentDescription = (Collection)mergedProps.get(SemanticsProperties.CONTENT_DESCRIPTION);
         if (contentDescription == null || contentDescription.isEmpty()) {
            Collection children = (Collection)mergedProps.get(SemanticsProperties.CHILDREN);
            if (children == null || children.isEmpty()) {
               CharSequence text = (CharSequence)mergedProps.get(textKey);
               if (text == null || text.length() == 0) {
                  emptyDescription = resources.getString(UiStrings.state_empty);
               }
            }
         }

         description = emptyDescription;
      }

      return (String)description;
   }

   /**
    * Prefers the COLLECTION_INFO value, then the first element of the CHILDREN list; when both
    * reads give null, the result is null.
    */
   public static final ListDescriptor getEditableText(SemanticsNode semanticsNode) {
      ListDescriptor editableText = (ListDescriptor)RecordUtils.getValue(semanticsNode.config, SemanticsProperties.COLLECTION_INFO);
      List texts = (List)RecordUtils.getValue(semanticsNode.config, SemanticsProperties.CHILDREN);
      ListDescriptor firstText;
      if (texts != null) {
         firstText = (ListDescriptor)CollectionUtils.first(texts);
      } else {
         firstText = null;
      }

      return editableText == null ? firstText : editableText;
   }

   /**
    * Passes the four decoded bounds to Constraints.create in the order they were read; unlike
    * orientedConstraints, nothing is swapped.
    */
   public static final long flipConstraints(long j) {
      return Constraints.create(ConstraintUtils.minWidth(j), ConstraintUtils.maxWidth(j), ConstraintUtils.minHeight(j), ConstraintUtils.maxHeight(j));
   }
}
