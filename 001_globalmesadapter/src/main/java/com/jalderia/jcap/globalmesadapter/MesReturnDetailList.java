package com.jalderia.jcap.globalmesadapter;

import java.util.List;

/**
 * Marker interface for a List of return information.
 * <p>
 * Allows a common type for {@link MesReturnContainer}.
 *
 * T - Type of the List
 */
public interface MesReturnDetailList<T> extends List<T>, MesReturnDetail  {
    // marker Interface to allow a generics List to be used as an MesReturnContainer return result
}
