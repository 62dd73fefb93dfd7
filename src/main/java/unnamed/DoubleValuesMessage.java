/*
 * A protobuf-lite style message holding two doubles, with one shared default instance registered
 * when the class loads. dynamicMethod answers the runtime's requests for that instance, for new
 * instances, for builders, for message info and for the memoized initialization flag.
 */
package unnamed;

public final class DoubleValuesMessage extends GeneratedMessageLite
		implements MessageLiteOrBuilder {

	private static final DoubleValuesMessage DEFAULT_INSTANCE = new DoubleValuesMessage();

	private int bitField0_;
	private double firstValue_;
	private double secondValue_;
	/**
	 * Starts at 2, which is neither of the values the default branch writes: 0 when arg is null, 1
	 * otherwise.
	 */
	private byte memoizedIsInitialized = 2;

	static {
		GeneratedMessageLite.registerDefaultInstance(DoubleValuesMessage.class, DoubleValuesMessage.DEFAULT_INSTANCE);
	}

	public static DoubleValuesMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	// Dispatches the generated message operations by their index.
	@Override
	public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
		// The index is shifted down by one, so methodToInvoke 1 reaches case 0 and 6 reaches case
		// 5, while 2 and any unlisted value fall through to the default branch.
		switch (methodToInvoke - 1) {
			case 0:
				return memoizedIsInitialized;

			case 2:
				Object[] objects = {"", "", ""};
				DoubleValuesMessage defaultInstance = DoubleValuesMessage.DEFAULT_INSTANCE;
				return new RawMessageInfo(defaultInstance, "", objects);

			case 3:
				return new DoubleValuesMessage();

			case 4:
				return new ImmutableBuilder(DoubleValuesMessage.DEFAULT_INSTANCE);

			case 5:
				return DoubleValuesMessage.DEFAULT_INSTANCE;

			default:
				if (arg == null) {
					memoizedIsInitialized = 0;
				} else {
					memoizedIsInitialized = 1;
				}
				return null;
		}
	}

	public final double getFirstValue() {
		return this.firstValue_;
	}

	public final double getSecondValue() {
		return this.secondValue_;
	}
}
