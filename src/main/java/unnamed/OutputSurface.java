/*
 * Value type pairing a non-null EGLSurface with its width and height, compared and hashed on all
 * three fields.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface
{
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public OutputSurface(EGLSurface eGLSurface, int width, int height)
    {
        // Rejecting null up front lets equals and hashCode dereference eglSurface without checks.
        if (eGLSurface != null)
        {
            this.eglSurface = eGLSurface;
            this.width = width;
            this.height = height;
        }
        else
        {
            throw new NullPointerException("Null eglSurface");
        }
    }

    public final boolean equals(Object object)
    {
        boolean b1 = true;

        if (object == this) {
            return b1;
        }

        if (object instanceof OutputSurface)
        {
            OutputSurface outputSurface = (OutputSurface) object;

            if (this.eglSurface.equals(outputSurface.eglSurface) &&
                    this.width == outputSurface.width &&
                    this.height == outputSurface.height) {
                return b1;
            }
        }

        return false;
    }

    public final int hashCode()
    {
        // With h as the surface hash, the result is ((((h ^ 1000003) * 1000003) ^ width) *
        // 1000003) ^ height, with int overflow wrapping; equal objects hash alike because equals
        // compares the same three fields.
        return (((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003 ^ this.height;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("OutputSurface{eglSurface=");
        builder.append(this.eglSurface);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");

        int height = this.height;
        // ApiServiceFactory.appendAndClose receives the builder, height and a closing brace to
        // finish the text.
        String result = ApiServiceFactory.appendAndClose(builder, height, '}');

        return result;
    }
}
