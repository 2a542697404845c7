package com.jalderia.jcap.globalmesadapter.exception;

/**
 * Exception base class for MES call failure exceptions.
 *
 *
 */
public class MesCallException extends Exception {

    private static final long serialVersionUID = -9211442073818859316L;
    /**
     * Message for the wrapping constructor when only a cause is known. It does not include the
     * cause's own message.
     */
    static final String MES_ERROR_OCCURRED_MSG = "MES error occurred.";

    //////////////////////////////////////////////////
    // CONSTRUCTORS
    //////////////////////////////////////////////////

    /**
     * Instantiates new exception with wrapping exception and a short
     * description.
     * 
     * @param t
     *        the wrapped exception
     */
    public MesCallException(Throwable t) {
	super(MES_ERROR_OCCURRED_MSG, t);
    }

    /**
     * Constructs a new exception with the specified detail message.
     * 
     * @param stMessage
     *        detail message of this exception
     */
    public MesCallException(String stMessage) {
	super(stMessage);
    }

    /**
     * Instantiates a new Exception with wrapping Throwable and detail message.
     * 
     * @param message
     *        detail message
     * @param t
     *        the wrapped exception
     */
    public MesCallException(String message, Throwable t) {
	super(message, t);
    }

    //////////////////////////////////////////////////
    // STATIC HELPERS
    //////////////////////////////////////////////////

    /**
     * Helper utility to take an array of object parts and produce a
     * <code>String</code> or appropriate message.
     * 
     * @param messageParts
     *        parts that will be converted to String in the natural ordering of
     *        the provided array
     * @return catenation of messageParts array (in natural order)
     */
    static String buildMessageFromParts(Object... messageParts) {
	// A null or empty parts array gives null rather than "". isBlank treats null as blank, so
	// callers fall back to their default message.
	if (messageParts == null || messageParts.length == 0) {
	    return null;
	}

	StringBuilder sb = new StringBuilder();
	for (Object object : messageParts) {
	    // Each part is appended through String.valueOf, so a null part becomes "null": ("lot ",
	    // null) gives "lot null". No separators are added.
	    sb.append(object);
	}
	return sb.toString();
    }

    /**
     * Returns true if the represented message <code>String</code> is
     * <code>null</code> or is blank (<code>String.trim().length() == 0</code>
     * ).
     * 
     * @param string
     *        optional input string
     * @return true when string is blank or null; false when string has content
     *         other than whitespace chars
     */
    static boolean isBlank(final String string) {
	if (string == null) {
	    return true;
	}
	if (string.length() == 0) {
	    return true;
	}
	// Blank means every char passes Character.isWhitespace, which is not the same set of chars
	// that trim() strips.
	for (int i = 0; i < string.length(); i++) {
	    if (Character.isWhitespace(string.charAt(i)) == false) {
		return false;
	    }
	}
	return true;
    }
}
