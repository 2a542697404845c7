/*
 * Tests SiViewReturnCode, built either by its five-argument constructor or by a Builder started
 * from the message ID. The code strips an "ID:" prefix from the message text only when it matches
 * its own message ID, and it reports success only for a return code of exactly "0".
 */
package com.jalderia.jcap.globalsiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Return code from a MES reply.
 */
public class SiViewReturnCodeTest {

	@Test
	public void constructorAndBuilderTakeTheReply() {
		SiViewReturnCode code = new SiViewReturnCode("TXR001", "TXR001:Lot not found", "no lot", "1", "TX42");
		assertEquals("TXR001", code.getMessageID());
		// "TXR001:" equals the message ID plus a colon, so it is removed.
		assertEquals("Lot not found", code.getMessageText());
		assertEquals("no lot", code.getReasonText());
		assertEquals("1", code.getReturnCode());
		assertEquals("TX42", code.getTransactionID());
		// Return code "1" is not "0", so this code fails.
		assertFalse(code.isSuccessful());

		SiViewReturnCode built = new SiViewReturnCode.Builder("TXR002").messageText("TXR002:done").reasonText("ok")
				.returnCode("0").transactionID("TX43").build();
		assertEquals("TXR002", built.getMessageID());
		assertEquals("done", built.getMessageText());
		assertEquals("ok", built.getReasonText());
		assertEquals("0", built.getReturnCode());
		assertEquals("TX43", built.getTransactionID());
		assertTrue(built.isSuccessful());
	}

	@Test
	public void onlyTheOwnMessageIdPrefixIsStripped() {
		// The prefix "OTHER:" does not match "TXR001", so the text is kept whole.
		assertEquals("OTHER:Lot not found", new SiViewReturnCode("TXR001", "OTHER:Lot not found", null, "1", null).getMessageText());
	}

	@Test
	public void successIsReturnCodeExactlyZero() {
		// "00" fails, so the check compares strings, not numbers.
		assertFalse(new SiViewReturnCode.Builder("M").returnCode("00").build().isSuccessful());
		// A builder with no return code set also yields a failing code.
		assertFalse(new SiViewReturnCode.Builder("M").build().isSuccessful());
	}
}
