package com.jalderia.jcap.globalmesadapter.exception;

import com.jalderia.jcap.globalmesadapter.MesReturnCode;

/**
 * An exception class for MES call failures.
 *
 *
 */
public class MesCallFailedException extends MesCallException {

	private static final long serialVersionUID = 9036494653825165701L;
	static final String MES_CALL_FAILED_MSG = "MES call failed: ";
	static final String EXCEPTION_ON_MES_CALL_MSG = "caught exception on MES call.";
	/**
	 * Null when built from a Throwable alone, so getReturnCode() may return null.
	 */
	private final MesReturnCode returnCode;

	//////////////////////////////////////////////////
	// CONSTRUCTORS
	//////////////////////////////////////////////////

	/**
	 * Instantiates new exception with message and {@link MesReturnCode}
	 * description appended.
	 * 
	 * @param message
	 *            a description of the exception
	 * @param callResult
	 *            the MES call result used for additional message data
	 * @param t
	 *            the wrapped exception
	 */
	public MesCallFailedException(String message, MesReturnCode callResult, Throwable t) {
		// callResult must not be null, since its message text is read before the field is set. No
		// separator is added: "MES call failed: " + "Lot not found" gives "MES call failed: Lot
		// not found". A null text appends "null".
		super(message + callResult.getMessageText(), t);
		this.returnCode = callResult;
	}

	/**
	 * Instantiates new exception with message and {@link MesReturnCode}
	 * description appended.
	 * 
	 * @param message
	 *            a description of the exception
	 * @param callResult
	 *            the MES call result used for additional message data
	 */
	public MesCallFailedException(String message, MesReturnCode callResult) {
		// Same rule as above: callResult must be non-null, and message is joined to its text with
		// no separator.
		super(message + callResult.getMessageText());
		this.returnCode = callResult;
	}

	/**
	 * Constructs a new exception with the specified detail message.
	 * 
	 * @param message
	 *            a description of the exception
	 * @param t
	 *            the wrapped exception
	 */
	public MesCallFailedException(String message, Throwable t) {
		super(message, t);
		// Wrapped-throwable case, with no MES result to attach.
		this.returnCode = null;
	}

	//////////////////////////////////////////////////
	// METHODS
	//////////////////////////////////////////////////

	/**
	 * @return result of the MES Call that failed
	 */
	public final MesReturnCode getReturnCode() {
		return returnCode;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("MesCallFailedException [").append("Message=").append(this.getMessage()).append(", ");
		// Cause and return code are appended only when present. Message is always printed, even
		// when null.
		if (this.getCause() != null) {
			builder.append("Cause=").append(this.getCause()).append(", ");
		}

		if (returnCode != null) {
			builder.append("ReturnCode=").append(returnCode).append(", ");
		}

		return builder.append(']').toString();
	}

	//////////////////////////////////////////////////
	// STATIC HELPERS
	//////////////////////////////////////////////////

	/**
	 * onFailure is a convenience method for {@link MesReturnCode} processing. 
	 * The <code>MesReturnCode.isSuccessful()</code> is used to indicate the last 
	 * MES call's success or failure result.
	 * 
	 * <p>
	 * IMPORTANT: This method is a syntactic convenience for MES call result 
	 * checks.
	 * 
	 * <p>
	 * <i>Example usage #1: </i>
	 * 
	 * <pre>
	 * <code>
	 * IPwlPdHeading pwlPdHid = Heading.getHeader(request.getJobLotId(), 
	 *                                            request.getProdId(), 
	 *                                            LotIdType.MID);
	 * MesCallFailedException.onFailure(pwlPdHid.getMesReturnCode());
	 * <code>
	 * </pre>
	 * 
	 * @param returnCode
	 *            the MES per-transaction call result object
	 * @throws MesCallFailedException
	 *             on MES transaction failure
	 */
	public static void onFailure(MesReturnCode returnCode) throws MesCallFailedException {
		// returnCode must not be null. Returns normally on success, otherwise always throws with
		// the default "MES call failed: " prefix.
		if (returnCode.isSuccessful() == false) {
			throw new MesCallFailedException(MES_CALL_FAILED_MSG, returnCode);
		}
	}

	/**
	 * onFailure is a convenience method for {@link MesReturnCode} processing. 
	 * The <code>MesReturnCode.isSuccessful()</code> is used to indicate MES call 
	 * success or failure result.
	 * 
	 * <p>
	 * IMPORTANT: This method is a syntactic convenience for MES call result 
	 * checks.
	 * 
	 * <p>
	 * <i>Example usage #1: </i>
	 * 
	 * <pre>
	 * <code>
	 * IPwlPdHeading pwlPdHid = Heading.getHeader(request.getJobLotId(), 
	 *                                            request.getProdId(), 
	 *                                            LotIdType.MID);
	 * MesCallFailedException.onFailure(pwlPdHid.getMesReturnCode(), "caught MES Call failure");
	 * <code>
	 * </pre>
	 * 
	 * @param returnCode
	 *            the MES per-transaction call result object
	 * @param message
	 *            description message
	 * @throws MesCallFailedException
	 *             on MES transaction failure
	 */
	public static void onFailure(MesReturnCode returnCode, String message) throws MesCallFailedException {
		// A null or blank message delegates to the default-message check. On success that returns,
		// the next check passes too, and nothing is thrown.
		if (isBlank(message)) {
			onFailure(returnCode); // use default message
		}
		// A single String argument binds to this method rather than the varargs overload, because
		// Java tries fixed-arity methods first.
		if (returnCode.isSuccessful() == false) {
			throw new MesCallFailedException(message, returnCode);
		}
	}

	/**
	 * onFailure is a convenience method for {@link MesReturnCode} processing. 
	 * The <code>MesReturnCode.isSuccessful()</code> is used to indicate the 
	 * last MES call's success or failure result.
	 * 
	 * <p>
	 * IMPORTANT: This method is a syntactic convenience for MES call result 
	 * checks.
	 * 
	 * <p>
	 * <i>Example usage #1: </i>
	 * 
	 * <pre>
	 * <code>
	 * IPwlPdHeading pwlPdHid = Heading.getHeader(request.getJobLotId(), 
	 *                                            request.getProdId(), 
	 *                                            LotIdType.MID);
	 * MesCallFailedException.onFailure(pwlPdHid.getMesReturnCode(), "caught MES Call failure for user ", request.getUser());
	 * <code>
	 * </pre>
	 * 
	 * <p>
	 * <i>Example usage #2: </i>
	 * 
	 * <pre>
	 * <code>
	 * ...
	 * try {
	 * 	  firstMESCall();
	 *    ...
	 *    anotherMESCall();
	 *    ...
	 *    yetAnotherMESCall();
	 * } 
	 * catch (Exception e) {
	 *    MesCallFailedException.throwWrapped(e, "error on MES call ", messageId, " for ", scannedSid);
	 * <code>
	 * </pre>
	 * 
	 * 
	 * @param returnCode
	 *            the MES per-transaction call result object
	 * @param messageParts
	 *            the parameter-ized message text to display on failure
	 * @throws MesCallFailedException
	 *             on MES transaction failure
	 */
	public static void onFailure(MesReturnCode returnCode, Object... messageParts) throws MesCallFailedException {
		// Checked first so messageParts are concatenated only on failure.
		if (returnCode.isSuccessful()) {
			return;
		}

		String message = buildMessageFromParts(messageParts);
		if (isBlank(message)) {
			// Blank parts, including an empty array or all-whitespace text, fall back to the
			// default prefix.
			throw new MesCallFailedException(MES_CALL_FAILED_MSG, returnCode);
		} else {
			throw new MesCallFailedException(message, returnCode);
		}
	}

	/**
	 * Wraps any MES call {@link Throwable} in a {@link MesCallFailedException}.
	 * 
	 * <p>
	 * NOTE: If the provided {@link Throwable} is a {@link MesCallFailedException},
	 * then the {@link Throwable} is rethrown as a {@link MesCallFailedException}.
	 * 
	 * <p>
	 * <i>Example usage #1: </i>
	 * 
	 * <pre>
	 * <code>
	 * try {
	 * 	  firstMESCall();
	 * } 
	 * catch (Exception e) {
	 *    MesCallFailedException.throwWrapped(e);
	 * <code>
	 * </pre>
	 * 
	 * @param t
	 *            the wrapped exception
	 * @throws MesCallFailedException
	 *             on MES transaction failure
	 */
	public static void throwWrapped(Throwable t) throws MesCallFailedException {
		// An existing MesCallFailedException is rethrown as is, keeping its stack trace and return
		// code instead of nesting it. Any other throwable, including a MesSystemException, is
		// wrapped. This never returns normally, though the compiler still treats code after the
		// call as reachable.
		if (t instanceof MesCallFailedException) {
			throw (MesCallFailedException) t;
		} else {
			throw new MesCallFailedException(EXCEPTION_ON_MES_CALL_MSG, t);
		}
	}

	/**
	 * Wraps any MES call {@link Throwable} in a {@link MesCallFailedException}.
	 * 
	 * <p>
	 * NOTE: If the provided {@link Throwable} is a {@link MesCallFailedException},
	 * then the {@link Throwable} is rethrown as a {@link MesCallFailedException}.
	 * 
	 * <p>
	 * <i>Example usage #1: </i>
	 * 
	 * <pre>
	 * <code>
	 * try {
	 * 	  firstMESCall();
	 * } 
	 * catch (Exception e) {
	 *    MesCallFailedException.throwWrapped(e, "failed");
	 * <code>
	 * </pre>
	 * 
	 * @param t
	 *            the wrapped exception
	 * @param message
	 *            description message
	 * @throws MesCallFailedException
	 *             on MES transaction failure
	 */
	public static void throwWrapped(Throwable t, String message) throws MesCallFailedException {
		if (t instanceof MesCallFailedException) {
			throw (MesCallFailedException) t;
		}

		// A null or whitespace-only message falls back to EXCEPTION_ON_MES_CALL_MSG.
		if (isBlank(message)) {
			throw new MesCallFailedException(EXCEPTION_ON_MES_CALL_MSG, t);
		}

		throw new MesCallFailedException(message, t);
	}

	/**
	 * Wraps an {@link Exception} in a {@link MesCallFailedException}.
	 * 
	 * <p>
	 * NOTE: If the provided {@link Throwable} is a {@link MesCallFailedException},
	 * then the {@link Throwable} is rethrown as a {@link MesCallFailedException}.
	 * 
	 * <p>
	 * <i>Example usage #1: </i>
	 * 
	 * <pre><code>
	 * try {
	 *    firstMESCall();
	 * } 
	 * catch (Exception e) {
	 *    MesCallFailedException.throwWrapped(e, "MES ERROR on MID ", request.getMid());
	 * <code>
	 * </pre>
	 * @param t
	 *            the wrapped exception
	 * @param messageParts
	 *            description message text used in exception message
	 * @throws MesCallFailedException
	 *             on MES transaction failure
	 */
	public static void throwWrapped(Throwable t, Object... messageParts) throws MesCallFailedException {
		// Same rethrow rule as the single-argument form, applied before any message is built.
		if (t instanceof MesCallFailedException) {
			throw (MesCallFailedException) t;
		}

		String message = buildMessageFromParts(messageParts);
		if (isBlank(message)) {
			throw new MesCallFailedException(EXCEPTION_ON_MES_CALL_MSG, t);
		}

	    throw new MesCallFailedException(message, t);
	}

}
