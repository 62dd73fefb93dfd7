package unnamed;

/**
 * Error carrying a detail message and an optional cause.
 */
public final class AppError extends Error {

	/**
	 * Extends Error, so catch blocks for Exception will not catch it.
	 */
	public AppError(String message) {
		super(message);
	}

	public AppError(String message, Throwable cause) {
		super(message, cause);
	}
}
