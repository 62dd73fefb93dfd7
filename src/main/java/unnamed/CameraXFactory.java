/*
 * Builds an x3 from the given arguments, the shared holder and a lazily computed value that ab0
 * derives from this factory, context, options and timeout.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.InitializationException;

public final class CameraXFactory
{
	public final u44 holder = new u44(7);
	
	public final x3 createCameraX(Context context, hq options, id0 selection, long timeoutValue, ve0 config, nj5 extras) throws InitializationException
	{
		ni2.f(context, "context");
		// -1 means no timeout was given
		ha1 timeout;
		// Only -1 means no timeout and gives null; any other value, 0 included, is wrapped.
		if (timeoutValue == -1L) {
			timeout = null;
		} else {
			timeout = new ha1(timeoutValue);
		}
		fo5 lazyValue = a42.b(new ab0(this, context, options, timeout));
		// A null config is replaced by a default built from a fresh te0(0).
		if (config == null) {
			te0 builder = new te0(0);
			config = new ve0(vs3.a(builder.V));
		}
		return new x3(lazyValue, context, options, this.holder, selection, extras, config);
	}
}
