package com.belnenia.mtss.terminal.states.order;

import java.math.BigDecimal;

/**
 * Class for storing parameters of Modify Order request.
 *
 */
public class ModifyOrderDescriptor {

    //Members
    //----------------------------------------------------------------------
    private String channelType;
    /**
     * Every field starts unset: references are null and messageSequenceNum is 0 until its setter
     * runs. No constructor argument or setter checks a value before storing it.
     */
    private String accountId;
    private String orderId;
    private String marketCode;
    private String instrumentCode;
    private String orderSide;
    /**
     * Each change flag sits beside the value it goes with, but the two are separate fields.
     * Setting priceNew leaves changePriceFlag as it was, and no setter reads or adjusts the other
     * one.
     */
    private String changePriceFlag;
    /**
     * BigDecimal is immutable, so keeping the caller's instance means nobody can change the stored
     * price through that shared reference later.
     */
    private BigDecimal priceNew;
    private String changeQuantityFlag;
    /**
     * Stored as given, whatever its sign or scale. A zero or negative delta is accepted here, and
     * the class does not turn it into a new total.
     */
    private BigDecimal quantityDelta;
    /**
     * The three trade class values follow the same pattern as price and quantity. Each string
     * value has its own change flag, and nothing in this class ties a value to its flag.
     */
    private String changeTradeClassOriginFlag;
    private String tradeClassOrigin;
    private String changeTradeClassHedgeFlag;
    private String tradeClassHedge;
    private String changeTradeClassShortsellFlag;
    private String tradeClassShortsell;
    /**
     * brokerComment and its flag are likewise independent. An empty or null comment is kept as
     * passed.
     */
    private String changeBrokerCommentFlag;
    private String brokerComment;
    /**
     * This is a primitive long, so an unset sequence number reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private long messageSequenceNum;


    //Constructor
    //----------------------------------------------------------------------
    /**
     * Default constructor.
     */
    public ModifyOrderDescriptor() {}


    //Accessors
    //----------------------------------------------------------------------
    /**
     * @param accountId The accountId to set.
     * @see ModifyOrderDescriptor#getAccountId
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * @return Returns the accountId.
     * @see ModifyOrderDescriptor#setAccountId
     */
    public String getAccountId() {
        return this.accountId;
    }

    /**
     * @param brokerComment The brokerComment to set.
     * @see ModifyOrderDescriptor#getBrokerComment
     */
    public void setBrokerComment(String brokerComment) {
        this.brokerComment = brokerComment;
    }

    /**
     * @return Returns the brokerComment.
     * @see ModifyOrderDescriptor#setBrokerComment
     */
    public String getBrokerComment() {
        return this.brokerComment;
    }
    
    /**
     * @param changeBrokerCommentFlag The changeBrokerCommentFlag to set.
     * @see ModifyOrderDescriptor#getChangeBrokerCommentFlag
     */
    public void setChangeBrokerCommentFlag(String changeBrokerCommentFlag) {
        this.changeBrokerCommentFlag = changeBrokerCommentFlag;
    }

    /**
     * @return Returns the changeBrokerCommentFlag.
     * @see ModifyOrderDescriptor#setChangeBrokerCommentFlag
     */
    public String getChangeBrokerCommentFlag() {
        return this.changeBrokerCommentFlag;
    }
    
    /**
     * @param changePriceFlag The changePriceFlag to set.
     * @see ModifyOrderDescriptor#getChangePriceFlag
     */
    public void setChangePriceFlag(String changePriceFlag) {
        this.changePriceFlag = changePriceFlag;
    }

    /**
     * @return Returns the changePriceFlag.
     * @see ModifyOrderDescriptor#setChangePriceFlag
     */
    public String getChangePriceFlag() {
        return this.changePriceFlag;
    }

    /**
     * @param changeQuantityFlag The changeQuantityFlag to set.
     * @see ModifyOrderDescriptor#getChangeQuantityFlag
     */
    public void setChangeQuantityFlag(String changeQuantityFlag) {
        this.changeQuantityFlag = changeQuantityFlag;
    }

    /**
     * @return Returns the changeQuantityFlag.
     * @see ModifyOrderDescriptor#setChangeQuantityFlag
     */
    public String getChangeQuantityFlag() {
        return this.changeQuantityFlag;
    }

    /**
     * @param changeTradeClassHedgeFlag The changeTradeClassHedgeFlag to set.
     * @see ModifyOrderDescriptor#getChangeTradeClassHedgeFlag
     */
    public void setChangeTradeClassHedgeFlag(String changeTradeClassHedgeFlag) {
        this.changeTradeClassHedgeFlag = changeTradeClassHedgeFlag;
    }

    /**
     * @return Returns the changeTradeClassHedgeFlag.
     * @see ModifyOrderDescriptor#setChangeTradeClassHedgeFlag
     */
    public String getChangeTradeClassHedgeFlag() {
        return this.changeTradeClassHedgeFlag;
    }

    /**
     * @param changeTradeClassOriginFlag The changeTradeClassOriginFlag to set.
     * @see ModifyOrderDescriptor#getChangeTradeClassOriginFlag
     */
    public void setChangeTradeClassOriginFlag(String changeTradeClassOriginFlag) {
        this.changeTradeClassOriginFlag = changeTradeClassOriginFlag;
    }

    /**
     * @return Returns the changeTradeClassOriginFlag.
     * @see ModifyOrderDescriptor#setChangeTradeClassOriginFlag
     */
    public String getChangeTradeClassOriginFlag() {
        return this.changeTradeClassOriginFlag;
    }

    /**
     * @param changeTradeClassShortsellFlag The changeTradeClassShortsellFlag to set.
     * @see ModifyOrderDescriptor#getChangeTradeClassShortsellFlag
     */
    public void setChangeTradeClassShortsellFlag(String changeTradeClassShortsellFlag) {
        this.changeTradeClassShortsellFlag = changeTradeClassShortsellFlag;
    }

    /**
     * @return Returns the changeTradeClassShortsellFlag.
     * @see ModifyOrderDescriptor#setChangeTradeClassShortsellFlag
     */
    public String getChangeTradeClassShortsellFlag() {
        return this.changeTradeClassShortsellFlag;
    }

    /**
     * @param channelType The channelType to set.
     * @see ModifyOrderDescriptor#getChannelType
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * @return Returns the channelType.
     * @see ModifyOrderDescriptor#setChannelType
     */
    public String getChannelType() {
        return this.channelType;
    }

    /**
     * @param instrumentCode The instrumentCode to set.
     * @see ModifyOrderDescriptor#getInstrumentCode
     */
    public void setInstrumentCode(String instrumentCode) {
        this.instrumentCode = instrumentCode;
    }

    /**
     * @return Returns the instrumentCode.
     * @see ModifyOrderDescriptor#setInstrumentCode
     */
    public String getInstrumentCode() {
        return this.instrumentCode;
    }

    /**
     * @param marketCode The marketCode to set.
     * @see ModifyOrderDescriptor#getMarketCode
     */
    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    /**
     * @return Returns the marketCode.
     * @see ModifyOrderDescriptor#setMarketCode
     */
    public String getMarketCode() {
        return this.marketCode;
    }

    /**
     * @param orderId The orderId to set.
     * @see ModifyOrderDescriptor#getOrderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * @return Returns the orderId.
     * @see ModifyOrderDescriptor#setOrderId
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * @param orderSide The orderSide to set.
     * @see ModifyOrderDescriptor#getOrderSide
     */
    public void setOrderSide(String orderSide) {
        this.orderSide = orderSide;
    }

    /**
     * @return Returns the orderSide.
     * @see ModifyOrderDescriptor#setOrderSide
     */
    public String getOrderSide() {
        return this.orderSide;
    }

    /**
     * @param priceNew The priceNew to set.
     * @see ModifyOrderDescriptor#getPriceNew
     */
    public void setPriceNew(BigDecimal priceNew) {
        // Keeps the reference as passed, including null, which getPriceNew then returns unchanged.
        this.priceNew = priceNew;
    }

    /**
     * @return Returns the priceNew.
     * @see ModifyOrderDescriptor#setPriceNew
     */
    public BigDecimal getPriceNew() {
        return this.priceNew;
    }

    /**
     * @param quantityDelta The quantityDelta to set.
     * @see ModifyOrderDescriptor#getQuantityDelta
     */
    public void setQuantityDelta(BigDecimal quantityDelta) {
        // Keeps the reference as passed, including null. No arithmetic is done on it here.
        this.quantityDelta = quantityDelta;
    }

    /**
     * @return Returns the quantityDelta.
     * @see ModifyOrderDescriptor#setQuantityDelta
     */
    public BigDecimal getQuantityDelta() {
        return this.quantityDelta;
    }

    /**
     * @param tradeClassHedge The tradeClassHedge to set.
     * @see ModifyOrderDescriptor#getTradeClassHedge
     */
    public void setTradeClassHedge(String tradeClassHedge) {
        this.tradeClassHedge = tradeClassHedge;
    }

    /**
     * @return Returns the tradeClassHedge.
     * @see ModifyOrderDescriptor#setTradeClassHedge
     */
    public String getTradeClassHedge() {
        return this.tradeClassHedge;
    }

    /**
     * @param tradeClassOrigin The tradeClassOrigin to set.
     * @see ModifyOrderDescriptor#getTradeClassOrigin
     */
    public void setTradeClassOrigin(String tradeClassOrigin) {
        this.tradeClassOrigin = tradeClassOrigin;
    }

    /**
     * @return Returns the tradeClassOrigin.
     * @see ModifyOrderDescriptor#setTradeClassOrigin
     */
    public String getTradeClassOrigin() {
        return this.tradeClassOrigin;
    }

    /**
     * @param tradeClassShortsell The tradeClassShortsell to set.
     * @see ModifyOrderDescriptor#getTradeClassShortsell
     */
    public void setTradeClassShortsell(String tradeClassShortsell) {
        this.tradeClassShortsell = tradeClassShortsell;
    }

    /**
     * @return Returns the tradeClassShortsell.
     * @see ModifyOrderDescriptor#setTradeClassShortsell
     */
    public String getTradeClassShortsell() {
        return this.tradeClassShortsell;
    }
    
    /**
     * @param messageSequenceNum The messageSequenceNum to set.
     * @see ModifyOrderDescriptor#getMessageSequenceNum
     */
    public void setMessageSequenceNum(long messageSequenceNum) {
        // Any long is accepted, including 0 and negatives. Ordering or uniqueness across
        // descriptors is not kept by this class.
        this.messageSequenceNum = messageSequenceNum;
    }
    
    /**
     * @return Returns the messageSequenceNum.
     * @see ModifyOrderDescriptor#setMessageSequenceNum
     */
    public long getMessageSequenceNum() {
        return this.messageSequenceNum;
    }
}
