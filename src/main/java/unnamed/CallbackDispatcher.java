/*
 * Dispatches one value according to kind: kind 0 forwards it to the target consumer, kind 1 hands
 * a result to the target's s method, and any other kind drains and runs the callback list stored
 * under the target string key.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher implements mu0
{
	public final int kind;
	public Object target;
	
	public CallbackDispatcher()
	{
		kind = 0;
	}
	
	public CallbackDispatcher(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void accept(Object value)
	{
		switch (kind) {
			default:
				yx1 result = (yx1)value;
				ArrayList callbacks;
				int index;
				// The list is removed while the lock is held, so a second call for the same key
				// finds null and returns; the callbacks then run after the lock is released.
				synchronized (zx1.c)
				{
					bd5 pending = zx1.d;
					callbacks = (ArrayList)pending.get((String)target);
					if (callbacks == null) {
						return;
					}
					pending.remove((String)target);
					index = 0;
				}
				while (index < callbacks.size())
				{
					((mu0)callbacks.get(index)).accept(result);
					index++;
				}
				return;
			case 1:
				yx1 typefaceResult = (yx1)value;
				if (null == typefaceResult)
				{
					// A null result is replaced by one built with code -3, so s never receives
					// null.
					typefaceResult = new yx1(-3);
					((u44)target).s(typefaceResult);
					return;
				}
				((u44)target).s(typefaceResult);
				return;
			case 0:
				break;
		}
		ni2.d((mu0)target, "Listener is not set.");
		((mu0)target).accept(value);
	}
}
