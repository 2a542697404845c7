package com.jalderia.jcap.globalmesadapter.exception;

/**
 * Exception class for MES system (call) failures.
 *
 *
 */
public class MesSystemException extends MesCallException {

	private static final long serialVersionUID = -4103345707195428951L;
	/**
	 * Used as the whole message when no description is given. Wrapped exceptions then read "MES
	 * call failed: ", and the cause is kept only as the chained cause.
	 */
	static final String MES_CALL_FAILED_MSG = "MES call failed: ";

	//////////////////////////////////////////////////
	// CONSTRUCTORS
	//////////////////////////////////////////////////

	/**
	 * Instantiates new exception with a message.
	 *
	 * @param message a description of the exception
	 */
	public MesSystemException(String message) {
		super(message);
	}

	/**
	 * Instantiates a new exception with a descriptive message that wraps a {@link Throwable}.
	 *
	 * @param message a description of the exception
	 * @param t the wrapped exception
	 */
	public MesSystemException(String message, Throwable t) {
		super(message, t);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("MesSystemException [");
		// A null message is left out of the string, unlike MesCallFailedException.toString, which
		// always prints it.
		if (this.getMessage() != null) {
			builder.append("getMessage()=").append(this.getMessage()).append(", ");
		}
		if (this.getCause() != null) {
			builder.append("getCause()=").append(this.getCause());
		}
		return builder.append(']').toString();
	}

	//////////////////////////////////////////////////
	// STATIC HELPERS
	//////////////////////////////////////////////////

	/**
	 * Wraps an {@link Exception} occurring from an MES (system) call in a {@link MesSystemException}.
	 * <p>
	 * NOTE: If the provided {@link Throwable} is a {@link MesSystemException}, then the {@link Throwable} is rethrown as a {@link MesSystemException}.
	 * <p>
	 * <i>Example usage #1: </i>
	 *
	 * <pre>
	 * <code>
	 *       try {
	 * 		 first3rdPartyCall();
	 *       }catch (Exception e) {
	 * 		 MesSystemException.throwWrapped(e);
	 *       }
	 * <code>
	 * </pre>
	 * @param t the wrapped Throwable to rethrow as a MesSystemException
	 * @throws MesSystemException on MES call failure
	 */
	public static void throwWrapped(Throwable t) throws MesSystemException {
		// An existing MesSystemException is rethrown unchanged. Any other throwable, including a
		// MesCallFailedException, is wrapped as its cause. Always throws.
		if (t instanceof MesSystemException) {
			throw (MesSystemException) t;
		} else {
			throw new MesSystemException(MES_CALL_FAILED_MSG, t);
		}
	}

	/**
	 * Wraps an {@link Exception} occurring from an MES (system) call in a {@link MesSystemException}.
	 * <p>
	 * <i>Example usage #1: </i>
	 *
	 * <pre>
	 * <code>
	 *       try {
	 * 		 first3rdPartyCall();
	 *       }catch (Exception e) {
	 * 		 MesSystemException.throwWrapped(e, "third-party call failed");
	 *       }
	 * <code>
	 * </pre>
	 * @param t the wrapped Throwable to rethrow as a MesSystemException
	 * @param message description added to the Throwable cause
	 * @throws MesSystemException on MES call failure
	 */
	public static void throwWrapped(Throwable t, String message) throws MesSystemException {
		if (t instanceof MesSystemException) {
			throw (MesSystemException) t;
		}

		// A null or whitespace-only message falls back to MES_CALL_FAILED_MSG.
		if (isBlank(message)) {
			throw new MesSystemException(MES_CALL_FAILED_MSG, t);
		}

		throw new MesSystemException(message, t);
	}

	/**
	 * Wraps an {@link Exception} occurring from an MES (system) call in a {@link MesSystemException}.
	 * <p>
	 * <i>Example usage #1: </i>
	 *
	 * <pre>
	 * <code>
	 *       try {
	 * 		 first3rdPartyCall();
	 *       }catch (Exception e) {
	 * 		 MesSystemException.throwWrapped(e, "GLOBAL job ", pwData.getJobLotId(), " failed");
	 *       }
	 * <code>
	 * </pre>
	 * @param t the wrapped Throwable to rethrow as a MesSystemException
	 * @param messageParts description added to the Throwable cause, messageParts will be concatenated in natural order
	 * @throws MesSystemException on MES call failure
	 */
	public static void throwWrapped(Throwable t, Object... messageParts) throws MesSystemException {
		if (t instanceof MesSystemException) {
			throw (MesSystemException) t;
		}

	    // Parts are joined with no separators, and null parts become "null": ("GLOBAL job ", 42, "
	    // failed") gives "GLOBAL job 42 failed". Blank results use the default message.
	    String message = buildMessageFromParts(messageParts);
		if (isBlank(message)) {
			throw new MesSystemException(MES_CALL_FAILED_MSG, t);
		}

	    throw new MesSystemException(message, t);
	}

}
