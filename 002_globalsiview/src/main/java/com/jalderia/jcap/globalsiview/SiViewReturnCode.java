/*
 * Holds one SiView reply: message ID, message text, reason text, return code and transaction ID,
 * plus a success flag derived from the return code. Instances come from the nested Builder or the
 * public five-argument constructor. The Builder path runs through that same constructor, so the
 * message-prefix stripping and the success check apply either way. All setters are private, so
 * fields cannot change after construction.
 */
package com.jalderia.jcap.globalsiview;

import java.io.Serializable;

public class SiViewReturnCode implements ISiViewReturnCode, Serializable {

	private static final long serialVersionUID = 326612886819332874L;
	private String          messageID      = null;
    private String          messageText    = null;
    private String          returnCode     = null;
    private String          reasonText     = null;

    private String          transactionID  = null;
    /**
     * Never set directly; the constructor derives it from the return code.
     */
    private boolean			isSuccessful   = false;

    /**
     * Only the message ID is required up front; any field not given stays null in the built
     * object.
     */
    public static class Builder {

        private final String messageID;
        private String       messageText;
        private String       reasonText;
        private String       returnCode;
        private String       transactionID;

        public Builder(String stMessageId) {
            messageID = stMessageId;
        }
        
        public Builder messageText(String val) {
        	messageText = val;
        	return this;
        }
        
        public Builder reasonText(String val) {
        	reasonText = val;
        	return this;
        }
        
        public Builder returnCode(String val) {
        	returnCode = val;
        	return this;
        }
        
        public Builder transactionID(String val) {
        	transactionID = val;
        	return this;
        }
        
        public SiViewReturnCode build() {
            return new SiViewReturnCode(this);
        }
    }

    private SiViewReturnCode(Builder builder) {
        // Delegating here keeps the normalisation in a single constructor for both ways of
        // building.
        this(builder.messageID, builder.messageText, builder.reasonText, builder.returnCode, builder.transactionID);
    }
    
    public SiViewReturnCode(String stMessageID, String stMessageText, String stReasonText, String stReturnCode, String stTransactionID) {
        setMessageID(stMessageID);
        // Must follow setMessageID, because the prefix is built from the already stored ID.
        setMessageText(stMessageText, getMessageID());
        setReasonText(stReasonText);
        setReturnCode(stReturnCode);
        setTransactionID(stTransactionID);
        // Calling equals on the literal avoids a NullPointerException; a null return code, "00" or
        // " 0" all give false.
        setSuccessful("0".equals(this.getReturnCode()));
    }
    
    @Override
    public String getMessageID() {
        return messageID;
    }

    private void setMessageID(String stMessageID) {
        this.messageID = stMessageID;
    }

    @Override
    public String getMessageText() {
        return messageText;
    }

    // strips a leading "<messageID>:" from the message text
    private void setMessageText(String stMessageText, String stMessageID) {
    	// For ID "E123" and text "E123:Lot not found", stPrefix is "E123:" and the stored text
    	// becomes "Lot not found". Text "E123: x" keeps its leading space as " x". With a null ID
    	// the prefix is the string "null:".
    	String stPrefix = stMessageID + ":";
        if (stMessageText != null && stMessageText.startsWith(stPrefix)) {
    		messageText = stMessageText.substring(stPrefix.length());
    	} else {
    		messageText = stMessageText;
    	}
    }

    @Override
    public String getReasonText() {
        return reasonText;
    }

    private void setReasonText(String stReasonText) {
        this.reasonText = stReasonText;
    }

    @Override
    public String getReturnCode() {
        return returnCode;
    }

    private void setReturnCode(String stReturnCode) {
        this.returnCode = stReturnCode;
    }

    @Override
    public String getTransactionID() {
        return transactionID;
    }

    private void setTransactionID(String stTransactionID) {
        this.transactionID = stTransactionID;
    }

    @Override
    public boolean isSuccessful() {
        return isSuccessful;
    }

    private void setSuccessful(boolean bSuccessful) {
        this.isSuccessful = bSuccessful;
    }
    
    @Override
    public String toString() {
        // Null fields print as "null".
        return new StringBuilder().append("SiViewReturnCode")
                                  .append("[transactionID=").append(transactionID)
                                  .append(", messageID=").append(messageID)
                                  .append(", messageText=").append(messageText)
                                  .append(", returnCode=").append(returnCode)
                                  .append(", reasonText=").append(reasonText)
                                  .append("]")
                                  .toString();
    }
}
