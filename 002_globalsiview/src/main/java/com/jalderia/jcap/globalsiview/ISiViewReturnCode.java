package com.jalderia.jcap.globalsiview;

import com.jalderia.jcap.globalmesadapter.MesReturnCode;

/**
 * Adds no members; implementations answer only what MesReturnCode declares.
 */
public interface ISiViewReturnCode extends MesReturnCode
{
	// no special return code to implement for SiView
}
