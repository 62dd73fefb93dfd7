/*
 * Value object with final fields for a paging snapshot: the loaded pages, an optional anchor
 * position, a config and a leading placeholder count. All four fields take part in equals,
 * hashCode and toString.
 */
package unnamed;

import java.util.List;

public final class PagingState2 {
    public final List pages;
    /**
     * May be null; equals compares it null-safely and hashCode counts null as 0.
     */
    public final Integer anchorPosition;
    public final DatabaseHolder config;
    public final int leadingPlaceholderCount;

    public PagingState2(List pages, Integer anchorPosition, DatabaseHolder config, int leadingPlaceholderCount) {
        this.pages = pages;
        this.anchorPosition = anchorPosition;
        this.config = config;
        this.leadingPlaceholderCount = leadingPlaceholderCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PagingState2) {
            PagingState2 state = (PagingState2) other;
            // All four fields must match; areEqual treats two nulls as equal and one null as
            // unequal.
            if (Intrinsics.areEqual(this.pages, state.pages) && Intrinsics.areEqual(this.anchorPosition, state.anchorPosition) && Intrinsics.areEqual(this.config, state.config) && this.leadingPlaceholderCount == state.leadingPlaceholderCount) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the plain sum of the field hashes. For example, a pages hash of 10, a null
        // anchor (0), a config hash of 5 and a count of 2 give 17. A null pages or config throws
        // NullPointerException here.
        int result = this.pages.hashCode();
        Integer anchor = this.anchorPosition;
        int anchorHash;
        if (anchor != null) {
            anchorHash = anchor.hashCode();
        } else {
            anchorHash = 0;
        }

        result += anchorHash;
        return Integer.hashCode(this.leadingPlaceholderCount) + (this.config.hashCode() + result);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PagingState(pages=");
        builder.append(this.pages);
        builder.append(", anchorPosition=");
        builder.append(this.anchorPosition);
        builder.append(", config=");
        builder.append(this.config);
        builder.append(", leadingPlaceholderCount=");
        return StringConcat.appendAndFinish(builder, this.leadingPlaceholderCount, ')');
    }
}
