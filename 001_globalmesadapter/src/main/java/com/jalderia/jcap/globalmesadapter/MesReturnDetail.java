package com.jalderia.jcap.globalmesadapter;

/**
 * Marker interface for return information. Allows a common type for {@link MesReturnContainer}.
 *
 */
public interface MesReturnDetail {
    // MARKER INTERFACE (so MesReturnContainer can define a common type)
}
