package com.belnenia.mtss.terminal.states.order;

/**
 * Class for storing parameters of Request Cancel request.
 *
 */
public class RequestCancelDescriptor {

    //Members
    //----------------------------------------------------------------------
    private String channelType;
    /**
     * requestType is a free string. This class enforces no set of allowed values.
     */
    private String requestType;
    /**
     * requestReferenceNum and messageSequenceNum are primitive longs. Both read 0 until set, and
     * an unset value cannot be told apart from 0.
     */
    private long requestReferenceNum;
    /**
     * orderId and tradeId are held separately. Nothing here requires either one to be set, or
     * stops both from being set.
     */
    private String orderId;
    private String tradeId;
    private long messageSequenceNum;

    //Constructor
    //----------------------------------------------------------------------
    /**
     * Default constructor.
     */
    public RequestCancelDescriptor() {
        //NoOp
    }

    //Accessors
    //----------------------------------------------------------------------
    /**
     * @param channelType The channelType to set.
     * @see RequestCancelDescriptor#getChannelType
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * @return Returns the channelType.
     * @see RequestCancelDescriptor#setChannelType
     */
    public String getChannelType() {
        return this.channelType;
    }
    
    /**
     * @param orderId The orderId to set.
     * @see RequestCancelDescriptor#getOrderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * @return Returns the orderId.
     * @see RequestCancelDescriptor#setOrderId
     */
    public String getOrderId() {
        return this.orderId;
    }
    
    /**
     * @param requestReferenceNum The requestReferenceNum to set.
     * @see RequestCancelDescriptor#getRequestReferenceNum
     */
    public void setRequestReferenceNum(long requestReferenceNum) {
        // Any long is stored as given, with no range or uniqueness check.
        this.requestReferenceNum = requestReferenceNum;
    }

    /**
     * @return Returns the requestReferenceNum.
     * @see RequestCancelDescriptor#setRequestReferenceNum
     */
    public long getRequestReferenceNum() {
        return this.requestReferenceNum;
    }
    
    /**
     * @param requestType The requestType to set.
     * @see RequestCancelDescriptor#getRequestType
     */
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * @return Returns the requestType.
     * @see RequestCancelDescriptor#setRequestType
     */
    public String getRequestType() {
        return this.requestType;
    }
    
    /**
     * @param tradeId The tradeId to set.
     * @see RequestCancelDescriptor#getTradeId
     */
    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    /**
     * @return Returns the tradeId.
     * @see RequestCancelDescriptor#setTradeId
     */
    public String getTradeId() {
        return this.tradeId;
    }
    /**
     * @param messageSequenceNum The messageSequenceNum to set.
     * @see RequestCancelDescriptor#getMessageSequenceNum
     */
    public void setMessageSequenceNum(long messageSequenceNum) {
        this.messageSequenceNum = messageSequenceNum;
    }

    /**
     * @return Returns the messageSequenceNum.
     * @see RequestCancelDescriptor#setMessageSequenceNum
     */
    public long getMessageSequenceNum() {
        return this.messageSequenceNum;
    }
}
