/*
 * Immutable link annotation holding a tag and an optional LinkStyles, with value equality over
 * both fields.
 */
package unnamed;

public final class ClickableLinkAnnotation extends AnnotationBase {
    public final String tag;
    public final LinkStyles style;

    public ClickableLinkAnnotation(String str, LinkStyles styles) {
        this.tag = str;
        this.style = styles;
    }

    @Override
    public final LinkStyles getStyle() {
        return this.style;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickable = (ClickableLinkAnnotation) other;

        if (!Intrinsics.areEqual(this.tag, clickable.tag)) {
            return false;
        }
        return Intrinsics.areEqual(this.style, clickable.style);
    }

    @Override
    public final int hashCode() {
        // tag must be non-null here, while style may be null and then counts as 0; e.g. tag "a"
        // (hash 97) with a null style gives (97*31 + 0)*31 = 93217.
        int result = this.tag.hashCode() * 31;
        LinkStyles styles = this.style;
        return (result + (styles != null ? styles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Only the tag is printed; the style is left out of the text.
        return ApiServiceFactory.appendAndClose(new StringBuilder("LinkAnnotation.Clickable(tag="), this.tag, ')');
    }
}
