package unnamed;

import java.lang.reflect.Method;

/**
 * A method descriptor that can be used as a key in a map.
 * <p>
 * The {@code equals()}-method only takes into account the method-name and its argument-count.
 */
public final class MethodKey {
	public final Method method;
	public final int argCount;
	/**
	 * Accessibility is set once here, so later reflective calls through this key skip access
	 * checks.
	 */
	public MethodKey(Method method, int argCount) {
		this.argCount = argCount;
		(this.method = method).setAccessible(true);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof MethodKey))
			return false;
		MethodKey o1 = (MethodKey) o;
		// Overloads with the same name and argument count are equal, even if their parameter types
		// differ.
		return (argCount == o1.argCount) && (method.getName().equals(o1.method.getName()));
	}

	@Override
	public final int hashCode() {
		return (31 * argCount) + method.getName().hashCode();
	}
}
