package com.jalderia.jcap.globalmesadapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list with one entry for every return detail object from a collection.
 *
 * E - the type of element
 */
final class MesReturnDetailArrayList<E> extends ArrayList<E> implements MesReturnDetailList<E> {
    private static final long serialVersionUID = 6623287162971305266L;

    /**
     * Creates a list with one entry from every element in <code>c</code>.
     *
     * @param c
     *        initial elements of the list
     */
    MesReturnDetailArrayList(Collection<? extends E> c) {
	// Copies the elements of c, so later changes to c do not reach this list. A null c throws
	// NullPointerException.
	super(c);
    }

}
