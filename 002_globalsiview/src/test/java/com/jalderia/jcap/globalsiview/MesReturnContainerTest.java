/*
 * Tests that MesReturnContainer.create pairs a return code with a detail object. The list overload
 * copies the caller's list, so later changes to it do not show. A container holding a
 * SiViewReturnCode and a list also survives Java serialization with every code field and the
 * success flag intact.
 */
package com.jalderia.jcap.globalsiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.jalderia.jcap.globalmesadapter.MesReturnCode;
import com.jalderia.jcap.globalmesadapter.MesReturnContainer;
import com.jalderia.jcap.globalmesadapter.MesReturnDetail;
import com.jalderia.jcap.globalmesadapter.MesReturnDetailList;

/**
 * Hand a result back with its return code.
 */
public class MesReturnContainerTest {

	/**
	 * This empty detail lets the single-detail overload of create be checked by identity.
	 */
	private static final class LotDetail implements MesReturnDetail {
	}

	/**
	 * With return code "0" this code is successful, and its text reads back as "fine" once the
	 * "M1:" prefix is stripped.
	 */
	private final SiViewReturnCode code = new SiViewReturnCode("M1", "M1:fine", "ok", "0", "TX1");

	@Test
	public void createHoldsCodeAndDetail() {
		LotDetail detail = new LotDetail();
		MesReturnContainer<LotDetail> container = MesReturnContainer.create(code, detail);
		assertSame(code, container.getMesReturnCode());
		assertSame(detail, container.getMesReturnDetail());
	}

	@Test
	public void createCopiesTheList() {
		List<String> lots = new ArrayList<String>(Arrays.asList("LOT1", "LOT2"));
		MesReturnContainer<MesReturnDetailList<String>> container = MesReturnContainer.create(code, lots);
		// This element is added after create, so the container must hold its own copy for the next
		// check to pass.
		lots.add("LOT3");
		// The list equals check passes only if the detail is a List holding the same elements in
		// the same order.
		assertEquals(Arrays.asList("LOT1", "LOT2"), container.getMesReturnDetail());
		assertSame(code, container.getMesReturnCode());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void containerSurvivesSerialization() throws Exception {
		MesReturnContainer<MesReturnDetailList<String>> container = MesReturnContainer.create(code, Arrays.asList("LOT1", "LOT2"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// try-with-resources closes and flushes the stream before its bytes are read back.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(container);
		}
		MesReturnContainer<MesReturnDetailList<String>> copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			// readObject returns Object and generics are erased, so this cast is unchecked, hence
			// the suppressed warning.
			copy = (MesReturnContainer<MesReturnDetailList<String>>) in.readObject();
		}
		assertEquals(Arrays.asList("LOT1", "LOT2"), copy.getMesReturnDetail());
		MesReturnCode copiedCode = copy.getMesReturnCode();
		assertEquals("M1", copiedCode.getMessageID());
		// The text comes back already stripped of "M1:".
		assertEquals("fine", copiedCode.getMessageText());
		assertEquals("ok", copiedCode.getReasonText());
		assertEquals("0", copiedCode.getReturnCode());
		assertEquals("TX1", copiedCode.getTransactionID());
		// Success is still derived from the copied return code "0".
		assertTrue(copiedCode.isSuccessful());
	}
}
