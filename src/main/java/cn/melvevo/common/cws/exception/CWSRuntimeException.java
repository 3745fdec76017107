package cn.melvevo.common.cws.exception;

/**
 * Unchecked wrapper for CWS failures, so callers need not declare it; all four constructors pass
 * straight to RuntimeException.
 */
public class CWSRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a new Exception with {@code null} as its detail message. The cause is not
	 * initialized, and may subsequently be initialized by a call to {@link #initCause}.
	 */
	public CWSRuntimeException() {
	}

	/**
	 * Constructs a new Exception with the specified detail message and cause. <p>Note that the
	 * detail message associated with {@code cause} is not automatically incorporated into this
	 * exception's detail message.
	 * 
	 * @param message
	 *            the detail message (which is saved for later retrieval by the {@link #getMessage()}
	 *            method).
	 * @param cause
	 *            the cause (which is saved for later retrieval by the {@link #getCause()} method).
	 *            (A {@code null} value is permitted, and indicates that the cause is nonexistent or
	 *            unknown.)
	 */
	public CWSRuntimeException(String message, Throwable cause) {
		// The cause's message is not copied into this message; pass it explicitly if it should
		// appear.
		super(message, cause);
	}

	/**
	 * Constructs a new Exception with the specified detail message. The cause is not initialized,
	 * and may subsequently be initialized by a call to {@link #initCause}.
	 * 
	 * @param message
	 *            the detail message. The detail message is saved for later retrieval by the
	 *            {@link #getMessage()} method.
	 */
	public CWSRuntimeException(String message) {
		super(message);
	}

	/**
	 * Constructs a new Exception with the specified cause and a detail message of
	 * {@code (cause==null ? null : cause.toString())} (which typically contains the class and
	 * detail message of {@code cause}).
	 * 
	 * @param cause
	 *            the cause (which is saved for later retrieval by the {@link #getCause()} method).
	 *            (A {@code null} value is permitted, and indicates that the cause is nonexistent or
	 *            unknown.)
	 */
	public CWSRuntimeException(Throwable cause) {
		// With only a cause, the message becomes cause.toString(), or null when the cause is null.
		super(cause);
	}
}
