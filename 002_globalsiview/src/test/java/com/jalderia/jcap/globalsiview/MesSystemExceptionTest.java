/*
 * Tests MesSystemException.throwWrapped. Any other throwable, a MesCallFailedException among them,
 * becomes the cause under a given message, varargs pieces joined in order, or under "MES call
 * failed: " when the message is null or blank. An existing MesSystemException is rethrown
 * unchanged.
 */
package com.jalderia.jcap.globalsiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import com.jalderia.jcap.globalmesadapter.exception.MesCallFailedException;
import com.jalderia.jcap.globalmesadapter.exception.MesSystemException;

/**
 * Wrap a system failure.
 */
public class MesSystemExceptionTest {

	/**
	 * This default differs from the one MesCallFailedException uses when it wraps.
	 */
	private static final String DEFAULT_MSG = "MES call failed: ";

	@Test
	public void throwWrappedWrapsOtherThrowables() {
		IllegalStateException cause = new IllegalStateException("down");
		MesSystemException e = assertThrows(MesSystemException.class, () -> MesSystemException.throwWrapped(cause));
		assertEquals(DEFAULT_MSG, e.getMessage());
		assertSame(cause, e.getCause());
		e = assertThrows(MesSystemException.class, () -> MesSystemException.throwWrapped(cause, "host down"));
		assertEquals("host down", e.getMessage());
		assertSame(cause, e.getCause());
		// "GLOBAL job ", 42 and " failed" are joined into "GLOBAL job 42 failed".
		e = assertThrows(MesSystemException.class, () -> MesSystemException.throwWrapped(cause, "GLOBAL job ", 42, " failed"));
		assertEquals("GLOBAL job 42 failed", e.getMessage());
		assertSame(cause, e.getCause());
	}

	@Test
	public void mesCallFailedExceptionIsWrappedToo() {
		// The builder sets return code "1", so onFailure throws.
		SiViewReturnCode code = new SiViewReturnCode.Builder("M").messageText("M:bad").returnCode("1").build();
		MesCallFailedException failed = assertThrows(MesCallFailedException.class, () -> MesCallFailedException.onFailure(code));
		// A MesCallFailedException is not passed through but becomes the cause of a new
		// MesSystemException.
		assertSame(failed, assertThrows(MesSystemException.class, () -> MesSystemException.throwWrapped(failed)).getCause());
	}

	@Test
	public void blankMessageFallsBackToDefault() {
		RuntimeException cause = new RuntimeException();
		// The cast selects the single-String overload, and null counts as blank.
		assertEquals(DEFAULT_MSG, assertThrows(MesSystemException.class, () -> MesSystemException.throwWrapped(cause, (String) null)).getMessage());
		// " " and "\n" join to whitespace only, so the default is used.
		assertEquals(DEFAULT_MSG, assertThrows(MesSystemException.class, () -> MesSystemException.throwWrapped(cause, " ", "\n")).getMessage());
	}

	@Test
	public void mesSystemExceptionIsRethrownAsItIs() {
		MesSystemException original = new MesSystemException("first");
		// The message arguments are ignored, and the same instance is thrown again.
		assertSame(original, assertThrows(MesSystemException.class, () -> MesSystemException.throwWrapped(original)));
		assertSame(original, assertThrows(MesSystemException.class, () -> MesSystemException.throwWrapped(original, "other")));
		assertSame(original, assertThrows(MesSystemException.class, () -> MesSystemException.throwWrapped(original, "other ", 1)));
	}
}
