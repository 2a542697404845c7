/*
 * Tests that MesCallFailedException.onFailure throws only for an unsuccessful SiViewReturnCode,
 * with a message made of a prefix, or varargs pieces joined in order, followed by the code's
 * message text, and with "MES call failed: " in place of a blank prefix. It also tests that
 * throwWrapped puts any other throwable as cause under a given or default message, while an
 * existing MesCallFailedException is rethrown unchanged. The two codes below are shared by every
 * test.
 */
package com.jalderia.jcap.globalsiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import com.jalderia.jcap.globalmesadapter.exception.MesCallFailedException;
import com.jalderia.jcap.globalmesadapter.exception.MesSystemException;

/**
 * Check a call's result and wrap a failed call, through SiViewReturnCode.
 */
public class MesCallFailedExceptionTest {

	private static final String DEFAULT_WRAP_MSG = "caught exception on MES call.";
	/**
	 * Return code "0" is the only value SiViewReturnCodeTest shows as successful.
	 */
	private final SiViewReturnCode ok = new SiViewReturnCode("M1", "M1:fine", null, "0", "TX1");
	/**
	 * Return code "2" makes this code fail, and the "M2:" prefix is stripped from its text, so
	 * failure messages end in "Lot not found".
	 */
	private final SiViewReturnCode failed = new SiViewReturnCode("M2", "M2:Lot not found", null, "2", "TX2");

	@Test
	public void onFailureThrowsWithTheCodeOnFailure() {
		// With no prefix, the default "MES call failed: " comes before the stripped text, and the
		// thrown exception keeps the very code it was given.
		MesCallFailedException e = assertThrows(MesCallFailedException.class, () -> MesCallFailedException.onFailure(failed));
		assertEquals("MES call failed: Lot not found", e.getMessage());
		assertSame(failed, e.getReturnCode());
		e = assertThrows(MesCallFailedException.class, () -> MesCallFailedException.onFailure(failed, "lot gone: "));
		assertEquals("lot gone: Lot not found", e.getMessage());
		assertSame(failed, e.getReturnCode());
		// The pieces "lot ", 7 and " gone: " are joined in order into "lot 7 gone: ", and the
		// message text follows.
		e = assertThrows(MesCallFailedException.class, () -> MesCallFailedException.onFailure(failed, "lot ", 7, " gone: "));
		assertEquals("lot 7 gone: Lot not found", e.getMessage());
		assertSame(failed, e.getReturnCode());
	}

	@Test
	public void onFailureReturnsOnSuccess() throws MesCallFailedException {
		// A successful code lets each overload return without throwing, whatever the prefix, even
		// a blank one.
		MesCallFailedException.onFailure(ok);
		MesCallFailedException.onFailure(ok, "unused");
		MesCallFailedException.onFailure(ok, " ");
		MesCallFailedException.onFailure(ok, "lot ", 7);
	}

	@Test
	public void onFailureWithBlankMessageFallsBackToDefault() {
		// " \t" holds only whitespace, so it counts as blank and the default prefix is used.
		assertEquals("MES call failed: Lot not found",
				assertThrows(MesCallFailedException.class, () -> MesCallFailedException.onFailure(failed, " \t")).getMessage());
		// The pieces " " and "" join to " ", which is still blank.
		assertEquals("MES call failed: Lot not found",
				assertThrows(MesCallFailedException.class, () -> MesCallFailedException.onFailure(failed, " ", "")).getMessage());
	}

	@Test
	public void throwWrappedWrapsOtherThrowables() {
		MesSystemException cause = new MesSystemException("system down");
		MesCallFailedException e = assertThrows(MesCallFailedException.class, () -> MesCallFailedException.throwWrapped(cause));
		assertEquals(DEFAULT_WRAP_MSG, e.getMessage());
		assertSame(cause, e.getCause());
		// No return code was given here, so none is carried.
		assertNull(e.getReturnCode());
		e = assertThrows(MesCallFailedException.class, () -> MesCallFailedException.throwWrapped(cause, "call failed"));
		assertEquals("call failed", e.getMessage());
		assertSame(cause, e.getCause());
		e = assertThrows(MesCallFailedException.class, () -> MesCallFailedException.throwWrapped(cause, "call ", 3, " failed"));
		assertEquals("call 3 failed", e.getMessage());
		assertSame(cause, e.getCause());
	}

	@Test
	public void throwWrappedWithBlankMessageFallsBackToDefault() {
		RuntimeException cause = new RuntimeException();
		assertEquals(DEFAULT_WRAP_MSG,
				assertThrows(MesCallFailedException.class, () -> MesCallFailedException.throwWrapped(cause, (String) null)).getMessage());
		assertEquals(DEFAULT_WRAP_MSG,
				assertThrows(MesCallFailedException.class, () -> MesCallFailedException.throwWrapped(cause, " ", "")).getMessage());
	}

	@Test
	public void toStringSeparatesTheCauseFromTheReturnCode() {
		// This constructor takes a prefix, a return code and a cause, and its message is the
		// prefix plus the code's stripped text.
		MesCallFailedException e = new MesCallFailedException("failed: ", failed, new RuntimeException("io"));
		// The cause appears in its Throwable.toString form and the code through its own toString,
		// with each field followed by ", ".
		assertEquals("MesCallFailedException [Message=failed: Lot not found, Cause=java.lang.RuntimeException: io, ReturnCode="
				+ failed + ", ]", e.toString());
	}

	@Test
	public void throwWrappedRethrowsMesCallFailedExceptionAsItIs() {
		MesCallFailedException original = new MesCallFailedException("first: ", failed);
		// The extra message arguments are ignored: the same instance comes back, not a new
		// wrapper.
		assertSame(original, assertThrows(MesCallFailedException.class, () -> MesCallFailedException.throwWrapped(original)));
		assertSame(original, assertThrows(MesCallFailedException.class, () -> MesCallFailedException.throwWrapped(original, "other")));
		assertSame(original, assertThrows(MesCallFailedException.class, () -> MesCallFailedException.throwWrapped(original, "other ", 1)));
	}
}
