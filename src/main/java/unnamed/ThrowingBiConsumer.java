/*
 * Singleton callback whose a always throws what jd0.h builds from value, ignoring target.
 */
package unnamed;

public final class ThrowingBiConsumer implements no3
{
	public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();
	
	static
	{
		vi6.i(vi6.e(es6.class, new qr6(1)));
	}
	
	@Override
	public final void a(Object value, Object target)
	{
		throw jd0.h(value);
	}
}
