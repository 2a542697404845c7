package com.jalderia.jcap.globalmesadapter;

import java.io.Serializable;

/**
 * Defines interface for returning MES (third-party) request results.
 *
 * Implementing classes must ensure attribute names are consistent with this interface's get...() method naming.
 * @see MesRequest#register(String)
 *
 */
public interface MesReturnCode extends Serializable {

	/**
	 * @return true for success, false for failure
	 */
	boolean isSuccessful();

	/**
	 *
	 * @return result code message ID
	 */
	String getMessageID();

	/**
	 *
	 * @return result code message text (description)
	 */
	String getMessageText();

	/**
	 *
	 * @return result code reason text (summary)
	 */
	String getReasonText();

	/**
	 *
	 * @return result code
	 */
	String getReturnCode();

	/**
	 *
	 * @return result code transaction ID
	 */
	String getTransactionID();
	
}
