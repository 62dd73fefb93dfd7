/*
 * One collection type over three backings chosen by kind. Kind 0 is the groups of a regex Matcher
 * held in a KeysetHandles value, kind 1 is the values of a NodeMap, and any other kind is the
 * elements of a NodeSet. Size, membership, emptiness and iteration each switch on kind. group
 * builds the MatchGroup entries for kind 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

public final class MultiKindCollection extends BaseCollection {

  public final int kind;
  public final Object source;

  public MultiKindCollection(int kind, Object source) {
    super();
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final boolean contains(Object key) {
    switch (kind) {
      case 0:
        // For kind 0, only a MatchGroup or null can match; anything else is rejected before
        // BaseCollection's contains runs.
        if (key != null && !(key instanceof MatchGroup)) {
          return false;
        }
        return super.contains((MatchGroup) key);
      case 1:
        return ((NodeMap) source).containsValue(key);
      default:
        return ((NodeSet) source).containsValue(key);
    }
  }

  @Override
  public final int getSize() {
    switch (kind) {
      case 0:
        // Group 0 is the whole match, so the count is the capturing groups plus one; a pattern
        // with two groups gives 3.
        return ((Matcher) ((KeysetHandles) source).value).groupCount() + 1;
      case 1:
        return ((NodeMap) source).getSize();
      default:
        return ((NodeSet) source).getSize();
    }
  }

  public MatchGroup group(int i) {
    Matcher matcher = (Matcher) ((KeysetHandles) source).value;
    IntRange range = RangeUtils.until(matcher.start(i), matcher.end(i));
    // A group that took no part in the match has start -1 and yields null. For example, (a)(b)?
    // matched against "a" gives null for group 2.
    if (range.first >= 0) {
      String group = matcher.group(i);
      Intrinsics.checkNotNullExpressionValue(group, "group(...)");
      return new MatchGroup(group, range);
    }
    return null;
  }

  @Override
  public boolean isEmpty() {
    switch (kind) {
      case 0:
        // Kind 0 always has group 0, so it is never empty.
        return false;
      default:
        return super.isEmpty();
    }
  }

  @Override
  public final Iterator iterator() {
    switch (kind) {
      case 0:
        // Walks the indices from 0 until the size through a FlatSequence with MultiActionFunction.
        return new SequenceIterator(new FlatSequence(new IndexRange(0, CollectionUtils.indices(this)), new MultiActionFunction(10, this), 3));
      case 1:
        MapNode mapNode = ((NodeMap) source).node;
        Intrinsics.checkNotNullParameter(mapNode, "node");
        // The map iterator starts with eight frames, each built with argument 2; the set iterator
        // below does the same with ArrayFrame.
        IteratorFrame[] iteratorFrameArr = new IteratorFrame[8];
        for (int i = 0; i < 8; i++) {
          iteratorFrameArr[i] = new ArrayPairIterator(2);
        }
        return new NodeMapIterator(mapNode, iteratorFrameArr);
      default:
        SetNode setNode = ((NodeSet) source).node;
        IteratorFrame[] iteratorFrameArr2 = new IteratorFrame[8];
        for (int i2 = 0; i2 < 8; i2++) {
          iteratorFrameArr2[i2] = new ArrayFrame(2);
        }
        return new NodeSetIterator(setNode, iteratorFrameArr2);
    }
  }
}
