package com.jalderia.jcap.globalmesadapter;

import java.io.Serializable;
import java.util.List;

/**
 * Convenience container which sets up the proper Generics for MES processing.
 * Use with {@link MesReturnCode} that indicates MES result information
 * (success flag, transaction reference, etc.) and the data returned from the
 * third-party.
 * <p>
 * Use a List for multiple objects and consider using encapsulation to hide that
 * the method returns a List.
 *
 *
 * @param <T>
 *        Data object type like String for returning a result, IPwHeading for
 *        returning a single result, or List<IPwHeading> for returning a List
 *        result.
 *
 */
public final class MesReturnContainer<T extends MesReturnDetail> implements Serializable {
    /**
     * Changing this value makes previously serialized containers fail to deserialize.
     * Serialization succeeds only when callResult's runtime class is itself serializable, because
     * T is not bound to Serializable.
     */
    private static final long serialVersionUID = 1L;
    private final MesReturnCode returnCode; // final for unmodifiable (without
					    // reflection)
    private final T callResult; // final for unmodifiable (without reflection)

    /**
     * Sets return code and generic callResult.
     *
     * @param rc
     *        indicator if the call was successful
     * @param result
     *        MES third-party data result type
     */
    MesReturnContainer(MesReturnCode rc, T result) {
	// Package-private so callers go through create. Null arguments are accepted here and handled
	// by equals, hashCode and toString.
	this.returnCode = rc;
	this.callResult = result;
    }

    /**
     * Sets return code and generic callResult.
     *
     * @param <T>
     *        MesReturnDetail subclass generic type of the returned result
     * @param returnCode
     *        indicator if the call was successful
     * @param mesReturnDetail
     *        MES third-party data result type
     * @return new MesReturnContainer
     */
    public static <T extends MesReturnDetail> MesReturnContainer<T> create(MesReturnCode returnCode, T mesReturnDetail) {
	return new MesReturnContainer<T>(returnCode, mesReturnDetail);
    }

    /**
     * Sets return code and <code>List</code> generic mesReturnDetail result container.
     * <p>
     * The returned MesReturnContainer contains a MesReturnDetailList<U>, with the <code>mesReturnDetailList</code> contents.
     *
     * @param <T>
     *        MesReturnDetail subclass generic type of the returned result
     * @param <U>
     *        List type of the returned result
     * @param returnCode
     *        indicator if the call was successful
     * @param mesReturnDetailList
     *        List MES third-party data result
     * @return new MesReturnContainer<MesReturnDetailList<U>>
     */
    public static <T extends MesReturnDetailList<U>, U> MesReturnContainer<MesReturnDetailList<U>> create(
		MesReturnCode returnCode, List<U> mesReturnDetailList) {
	// The list is copied into a new MesReturnDetailArrayList, so later changes to the caller's
	// list are not seen here. A null list throws NullPointerException.
	return new MesReturnContainer<MesReturnDetailList<U>>(returnCode, new MesReturnDetailArrayList<U>(mesReturnDetailList));
    }

    /**
     * @return the returnCode parameter set in the constructor
     */
    public MesReturnCode getMesReturnCode() {
	return this.returnCode;
    }

    /**
     * @return the callResult parameter set in the constructor
     */
    public T getMesReturnDetail() {
	return this.callResult;
    }

    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	// Null fields hash as 0, matching equals, which treats two null fields as equal.
	result = (prime * result) + ((this.callResult == null) ? 0 : this.callResult.hashCode());
	result = (prime * result) + ((this.returnCode == null) ? 0 : this.returnCode.hashCode());
	return result;
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;
	// Only runtime classes are compared, so T plays no part: two containers with equal parts are
	// equal whatever T they were declared with.
	if (getClass() != obj.getClass())
	    return false;
	MesReturnContainer<?> other = (MesReturnContainer<?>) obj;
	if (this.callResult == null) {
	    if (other.callResult != null)
		return false;
	} else if (!this.callResult.equals(other.callResult))
	    return false;
	if (this.returnCode == null) {
	    if (other.returnCode != null)
		return false;
	} else if (!this.returnCode.equals(other.returnCode))
	    return false;
	return true;
    }

    @Override
    public String toString() {
	StringBuilder builder = new StringBuilder();
	builder.append("MesReturnContainer [returnCode=").append(this.returnCode).append(", callResult=").append(this.callResult).append("]");
	return builder.toString();
    }

}
