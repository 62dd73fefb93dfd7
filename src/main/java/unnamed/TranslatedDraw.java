/*
 * Draws a request's content shifted by a translation, as a function over a DrawScope. The canvas
 * is moved by the translation's x and y, and the content is drawn with the held duration and draw
 * parameters. The move is undone in a finally block, so later drawing is not offset even if
 * drawing throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TranslatedDraw implements Function1 {
    public final RequestHolder content;
    public final DrawParams drawParams;
    public final long duration;
    public final Translation translation;

    public TranslatedDraw(Translation translation, RequestHolder requestHolder, long j, DrawParams drawParams) {
        this.translation = translation;
        this.content = requestHolder;
        this.duration = j;
        this.drawParams = drawParams;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.save();
        Translation translation = this.translation;
        float f = translation.x;
        float f2 = translation.y;
        DrawContext drawContext = drawScope.drawContext;
        ((TransformableCanvas) drawContext.transform.target).translate(f, f2);
        try {
            DrawUtils.drawContent(drawScope, (RequestData) this.content.request, this.duration, 0.0f, this.drawParams, 890);
            return UnitValue.INSTANCE;
        } finally {
            ((TransformableCanvas) drawContext.transform.target).translate(-f, -f2);
        }
    }
}
