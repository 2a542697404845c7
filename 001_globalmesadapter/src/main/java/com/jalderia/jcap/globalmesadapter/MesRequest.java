package com.jalderia.jcap.globalmesadapter;

/**
 * <p>
 * Interface defining the minimum set of methods necessary for the interaction
 * between a JCAP client and the CanonicalGlobalSiViewManager bean.
 * </p>
 * <p>
 * Additional methods for getting/setting header and/or payload entry values
 * must be added by each implementing bean class because the payload entry
 * classes will differ in number of headers and value types.
 * </p>
 * 
 * 
 */
public interface MesRequest {
    	
	/**
	 * JNDI full name base prefix when a AS7 bean is deployed and globally 
	 * available for lookup is <code>java:jboss/exported/</code>.
	 * 
	 * 
	 */
	String JNDI_FULLNAME_PREFIX = "java:jboss/exported/"; 
	
	/**
	 * GlobalSiView tx (transaction) application name path.
	 */
	String JNDI_GLOBALSIVIEW_PREFIX = "globalsiview/tx/";
	
	
    
   /**
    * Method sets the transaction id as the first entry on each payload record's
    * Hashtable. The transaction id for MES calls is used as the version entry
    * value (called <code>ROW_VERSION_ID_KEY</code>) - transaction id aka row
    * version is arbitrary, but transactions must use unique transaction
    * id's.
    * 
    * @param rowVersion
    *        Unique row version identifier.
    */
    void register(String rowVersion);
}
