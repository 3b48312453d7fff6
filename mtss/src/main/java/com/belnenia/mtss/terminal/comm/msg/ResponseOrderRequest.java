/*
 * Carries a batch of order-request records as one message. The outer class, a subclass of
 * MTSSMessage, sets its message id to "ROREQ" when built and holds an untyped Collection; the
 * field comment says its elements are ResponseItem objects. ResponseItem is a static nested bean
 * of order, credit and sequence fields, with one setter and one getter per field and no logic
 * linking them. A sender builds items with the no-argument constructor and setters, puts them in a
 * collection and passes it to setResponses; a reader calls getResponses and the item getters. Both
 * toString methods only render state for display and change nothing.
 */
package com.belnenia.mtss.terminal.comm.msg;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

public class ResponseOrderRequest extends MTSSMessage {
    
    // List of <code>ResponseOrderRequest.ResponseItem</code> objects.
    private Collection responses;
    
    /**
     * The id is set in the constructor, so every instance carries "ROREQ" before any other call;
     * nothing else in this class sets it again.
     */
    public ResponseOrderRequest() {
        super.setMessageId("ROREQ");
    }
    
    /**
     * Stores the caller's collection by reference, with no copy, so items the caller adds or
     * removes later show up in this message; null is accepted and kept.
     */
    public void setResponses(Collection responses) {
        this.responses = responses;
    }
    
    /**
     * Returns the same collection instance that was stored, or null if none was set.
     */
    public Collection getResponses() {
        return responses;
    }
    
    /**
     * The elements are rendered by the collection's own toString, which for the standard
     * collections calls each element's toString, so ResponseItem output appears nested inside. A
     * null collection prints as "null". Unlike some sibling messages, super.toString() is not
     * appended, so only the collection appears.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ResponseOrderRequest { responses=");
        buf.append(responses);
        buf.append(" }");
        
        return buf.toString();
    }
    
    /**
     * Static nested class, so an item holds no reference to an enclosing message and can be
     * created and filled on its own before it is added to a collection.
     */
    public static class ResponseItem {
        
        /**
         * Primitive long fields default to 0 and cannot be null, so an item whose reference number
         * was never set cannot be told apart from one explicitly set to 0.
         */
        private long requestReferenceNum;
        private String initiatorUserId;
        private String aeUserId;
        private String approveUserId;
        private String creditOfficerGroup;
        /**
         * Boolean fields default to false until their setter runs.
         */
        private boolean basketOrderFlag;
        private String orderId;
        private String basketOrderId;
        private String parentBasketOrderId;
        private String requestType;
        private String orderRequestState;
        private String channelType;
        private String executeBroker;
        
        /**
         * The four activity sequence numbers, orderUpdateSequenceNum and updateSequenceNum below
         * are independent longs; no code in this class relates or orders them.
         */
        private long orderUpdateSequenceNum;
        private long orderActivitySequenceNum;
        private long tradeActivitySequenceNum;
        private long cashActivitySequenceNum;
        private long shareActivitySequenceNum;
        
        /**
         * Timestamp is mutable, and these fields keep whatever instance the setter received, so a
         * caller who changes that object later changes this item too.
         */
        private Timestamp creationTimestamp;
        private Timestamp modifyTimestamp;
        
        /**
         * String code fields accept any text, including empty or null; nothing here restricts them
         * to a fixed set of values.
         */
        private String accountId;
        private String marketCode;
        private String instrumentCode;
        private String orderSide;
        /**
         * Amounts use BigDecimal, which holds decimal values exactly and, unlike the long fields,
         * can be null; null means the setter was never called or was given null.
         */
        private BigDecimal quantity;
        private String currency;
        private BigDecimal price;
        private String orderType;
        /**
         * Each change flag sits beside a value field: price with priceNew, quantity with
         * quantityDelta, and so on. The setters are independent, so setting a flag does not set
         * its value or the reverse, and code that fills an item must set both.
         */
        private boolean changePriceFlag;
        private BigDecimal priceNew;
        private boolean changeQuantityFlag;
        private BigDecimal quantityDelta;
        private boolean changeTradeClassOriginFlag;
        private String tradeClassOrigin;
        private boolean changeTradeClassHedgeFlag;
        private String tradeClassHedge;
        private boolean changeTradeClassShortsellFlag;
        private String tradeClassShortsell;
        private boolean changeBrokerCommentFlag;
        private String brokerComment;
        private String crossBrokerNum;
        private long crossOrderSequenceNum;
        private String aeCreditPoolId;
        private String approveCreditPoolId;
        private BigDecimal rmFundRequired;
        private BigDecimal accountFundAvailable;
        private BigDecimal aeCreditUsage;
        private BigDecimal approveCreditUsage;
        private String referReason;
        private String rejectReason;
        private String validity;
        private Timestamp expiryDate;
        
        private long updateSequenceNum;
        
        /**
         * Leaves every field at its default: null references, 0 for longs and false for booleans.
         * Callers then fill fields one setter at a time, in any order.
         */
        public ResponseItem() {
        }
        
        /**
         * The setters and getters below follow the alphabetical order of field names, not
         * declaration order. Each one simply stores or returns its field, with no check on range,
         * sign or null.
         */
        public void setAccountFundAvailable(BigDecimal accountFundAvailable) {
            this.accountFundAvailable = accountFundAvailable;
        }
        
        public BigDecimal getAccountFundAvailable() {
            return accountFundAvailable;
        }
        
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
        
        public String getAccountId() {
            return accountId;
        }
        
        public void setAeCreditPoolId(String aeCreditPoolId) {
            this.aeCreditPoolId = aeCreditPoolId;
        }
        
        public String getAeCreditPoolId() {
            return aeCreditPoolId;
        }
        
        public void setAeCreditUsage(BigDecimal aeCreditUsage) {
            this.aeCreditUsage = aeCreditUsage;
        }
        
        public BigDecimal getAeCreditUsage() {
            return aeCreditUsage;
        }
        
        public void setAeUserId(String aeUserId) {
            this.aeUserId = aeUserId;
        }
        
        public String getAeUserId() {
            return aeUserId;
        }
        
        public void setApproveCreditPoolId(String approveCreditPoolId) {
            this.approveCreditPoolId = approveCreditPoolId;
        }
        
        public String getApproveCreditPoolId() {
            return approveCreditPoolId;
        }
        
        public void setApproveCreditUsage(BigDecimal approveCreditUsage) {
            this.approveCreditUsage = approveCreditUsage;
        }
        
        public BigDecimal getApproveCreditUsage() {
            return approveCreditUsage;
        }
        
        public void setApproveUserId(String approveUserId) {
            this.approveUserId = approveUserId;
        }
        
        public String getApproveUserId() {
            return approveUserId;
        }
        
        /**
         * Boolean getters use the get prefix rather than is, so code that maps fields by accessor
         * name must look for names such as getBasketOrderFlag.
         */
        public void setBasketOrderFlag(boolean basketOrderFlag) {
            this.basketOrderFlag = basketOrderFlag;
        }
        
        public boolean getBasketOrderFlag() {
            return basketOrderFlag;
        }
        
        public void setBasketOrderId(String basketOrderId) {
            this.basketOrderId = basketOrderId;
        }
        
        public String getBasketOrderId() {
            return basketOrderId;
        }
        
        public void setBrokerComment(String brokerComment) {
            this.brokerComment = brokerComment;
        }
        
        public String getBrokerComment() {
            return brokerComment;
        }
        
        /**
         * Long setters take any value, including negative ones; nothing here requires sequence
         * numbers to increase.
         */
        public void setCashActivitySequenceNum(long cashActivitySequenceNum) {
            this.cashActivitySequenceNum = cashActivitySequenceNum;
        }
        
        public long getCashActivitySequenceNum() {
            return cashActivitySequenceNum;
        }
        
        public void setChangeBrokerCommentFlag(boolean changeBrokerCommentFlag) {
            this.changeBrokerCommentFlag = changeBrokerCommentFlag;
        }
        
        public boolean getChangeBrokerCommentFlag() {
            return changeBrokerCommentFlag;
        }
        
        public void setChangePriceFlag(boolean changePriceFlag) {
            this.changePriceFlag = changePriceFlag;
        }
        
        public boolean getChangePriceFlag() {
            return changePriceFlag;
        }
        
        public void setChangeQuantityFlag(boolean changeQuantityFlag) {
            this.changeQuantityFlag = changeQuantityFlag;
        }
        
        public boolean getChangeQuantityFlag() {
            return changeQuantityFlag;
        }
        
        public void setChangeTradeClassHedgeFlag(boolean changeTradeClassHedgeFlag) {
            this.changeTradeClassHedgeFlag = changeTradeClassHedgeFlag;
        }
        
        public boolean getChangeTradeClassHedgeFlag() {
            return changeTradeClassHedgeFlag;
        }
        
        public void setChangeTradeClassOriginFlag(boolean changeTradeClassOriginFlag) {
            this.changeTradeClassOriginFlag = changeTradeClassOriginFlag;
        }
        
        public boolean getChangeTradeClassOriginFlag() {
            return changeTradeClassOriginFlag;
        }
        
        public void setChangeTradeClassShortsellFlag(boolean changeTradeClassShortsellFlag) {
            this.changeTradeClassShortsellFlag = changeTradeClassShortsellFlag;
        }
        
        public boolean getChangeTradeClassShortsellFlag() {
            return changeTradeClassShortsellFlag;
        }
        
        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }
        
        public String getChannelType() {
            return channelType;
        }
        
        public void setCreationTimestamp(Timestamp creationTimestamp) {
            this.creationTimestamp = creationTimestamp;
        }
        
        /**
         * Returns the same Timestamp instance the item stores, so changing the returned object
         * also changes this item.
         */
        public Timestamp getCreationTimestamp() {
            return creationTimestamp;
        }
        
        public void setCreditOfficerGroup(String creditOfficerGroup) {
            this.creditOfficerGroup = creditOfficerGroup;
        }
        
        public String getCreditOfficerGroup() {
            return creditOfficerGroup;
        }
        
        public void setCrossBrokerNum(String crossBrokerNum) {
            this.crossBrokerNum = crossBrokerNum;
        }
        
        public String getCrossBrokerNum() {
            return crossBrokerNum;
        }
        
        public void setCrossOrderSequenceNum(long crossOrderSequenceNum) {
            this.crossOrderSequenceNum = crossOrderSequenceNum;
        }
        
        public long getCrossOrderSequenceNum() {
            return crossOrderSequenceNum;
        }
        
        public void setCurrency(String currency) {
            this.currency = currency;
        }
        
        public String getCurrency() {
            return currency;
        }
        
        public void setExecuteBroker(String executeBroker) {
            this.executeBroker = executeBroker;
        }
        
        public String getExecuteBroker() {
            return executeBroker;
        }
        
        /**
         * Expiry is kept as a full Timestamp beside the validity string; the two fields are not
         * linked in this class.
         */
        public void setExpiryDate(Timestamp expiryDate) {
            this.expiryDate = expiryDate;
        }
        
        public Timestamp getExpiryDate() {
            return expiryDate;
        }
        
        public void setInitiatorUserId(String initiatorUserId) {
            this.initiatorUserId = initiatorUserId;
        }
        
        public String getInitiatorUserId() {
            return initiatorUserId;
        }
        
        public void setInstrumentCode(String instrumentCode) {
            this.instrumentCode = instrumentCode;
        }
        
        public String getInstrumentCode() {
            return instrumentCode;
        }
        
        public void setMarketCode(String marketCode) {
            this.marketCode = marketCode;
        }
        
        public String getMarketCode() {
            return marketCode;
        }
        
        public void setModifyTimestamp(Timestamp modifyTimestamp) {
            this.modifyTimestamp = modifyTimestamp;
        }
        
        public Timestamp getModifyTimestamp() {
            return modifyTimestamp;
        }
        
        public void setOrderActivitySequenceNum(long orderActivitySequenceNum) {
            this.orderActivitySequenceNum = orderActivitySequenceNum;
        }
        
        public long getOrderActivitySequenceNum() {
            return orderActivitySequenceNum;
        }
        
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
        
        public String getOrderId() {
            return orderId;
        }
        
        public void setOrderRequestState(String orderRequestState) {
            this.orderRequestState = orderRequestState;
        }
        
        public String getOrderRequestState() {
            return orderRequestState;
        }
        
        public void setOrderSide(String orderSide) {
            this.orderSide = orderSide;
        }
        
        public String getOrderSide() {
            return orderSide;
        }
        
        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
        
        public String getOrderType() {
            return orderType;
        }
        
        public void setOrderUpdateSequenceNum(long orderUpdateSequenceNum) {
            this.orderUpdateSequenceNum = orderUpdateSequenceNum;
        }
        
        public long getOrderUpdateSequenceNum() {
            return orderUpdateSequenceNum;
        }
        
        public void setParentBasketOrderId(String parentBasketOrderId) {
            this.parentBasketOrderId = parentBasketOrderId;
        }
        
        public String getParentBasketOrderId() {
            return parentBasketOrderId;
        }
        
        public void setPrice(BigDecimal price) {
            this.price = price;
        }
        
        public BigDecimal getPrice() {
            return price;
        }
        
        /**
         * priceNew is stored apart from price, so an item can carry both values at once.
         */
        public void setPriceNew(BigDecimal priceNew) {
            this.priceNew = priceNew;
        }
        
        public BigDecimal getPriceNew() {
            return priceNew;
        }
        
        public void setQuantity(BigDecimal quantity) {
            this.quantity = quantity;
        }
        
        public BigDecimal getQuantity() {
            return quantity;
        }
        
        /**
         * Stored as given, with no sign check; a negative BigDecimal is kept unchanged.
         */
        public void setQuantityDelta(BigDecimal quantityDelta) {
            this.quantityDelta = quantityDelta;
        }
        
        public BigDecimal getQuantityDelta() {
            return quantityDelta;
        }
        
        public void setReferReason(String referReason) {
            this.referReason = referReason;
        }
        
        public String getReferReason() {
            return referReason;
        }
        
        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }
        
        public String getRejectReason() {
            return rejectReason;
        }
        
        public void setRequestReferenceNum(long requestReferenceNum) {
            this.requestReferenceNum = requestReferenceNum;
        }
        
        public long getRequestReferenceNum() {
            return requestReferenceNum;
        }
        
        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }
        
        public String getRequestType() {
            return requestType;
        }
        
        public void setRmFundRequired(BigDecimal rmFundRequired) {
            this.rmFundRequired = rmFundRequired;
        }
        
        public BigDecimal getRmFundRequired() {
            return rmFundRequired;
        }
        
        public void setShareActivitySequenceNum(long shareActivitySequenceNum) {
            this.shareActivitySequenceNum = shareActivitySequenceNum;
        }
        
        public long getShareActivitySequenceNum() {
            return shareActivitySequenceNum;
        }
        
        public void setTradeActivitySequenceNum(long tradeActivitySequenceNum) {
            this.tradeActivitySequenceNum = tradeActivitySequenceNum;
        }
        
        public long getTradeActivitySequenceNum() {
            return tradeActivitySequenceNum;
        }
        
        public void setTradeClassHedge(String tradeClassHedge) {
            this.tradeClassHedge = tradeClassHedge;
        }
        
        public String getTradeClassHedge() {
            return tradeClassHedge;
        }
        
        public void setTradeClassOrigin(String tradeClassOrigin) {
            this.tradeClassOrigin = tradeClassOrigin;
        }
        
        public String getTradeClassOrigin() {
            return tradeClassOrigin;
        }
        
        public void setTradeClassShortsell(String tradeClassShortsell) {
            this.tradeClassShortsell = tradeClassShortsell;
        }
        
        public String getTradeClassShortsell() {
            return tradeClassShortsell;
        }
        
        public void setUpdateSequenceNum(long updateSequenceNum) {
            this.updateSequenceNum = updateSequenceNum;
        }
        
        public long getUpdateSequenceNum() {
            return updateSequenceNum;
        }
        
        public void setValidity(String validity) {
            this.validity = validity;
        }
        
        public String getValidity() {
            return validity;
        }
        
        /**
         * Builds one line of name=value pairs in alphabetical order of field names, not
         * declaration order. Nulls print as "null", longs as decimal digits and booleans as true
         * or false. For example, an item with only accountId set to "A1" begins "ResponseItem {
         * accountFundAvailable=null, accountId=A1, aeCreditPoolId=null, aeCreditUsage=null, ...",
         * and every long after that shows 0.
         */
        public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append("ResponseItem {");
            buf.append(" accountFundAvailable=");
            // StringBuffer.append(Object) uses BigDecimal.toString, which can switch to exponent
            // form: a value built as new BigDecimal("1E+3") prints as 1E+3, not 1000.
            buf.append(accountFundAvailable);
            buf.append(", accountId=");
            buf.append(accountId);
            buf.append(", aeCreditPoolId=");
            buf.append(aeCreditPoolId);
            buf.append(", aeCreditUsage=");
            buf.append(aeCreditUsage);
            buf.append(", aeUserId=");
            buf.append(aeUserId);
            buf.append(", approveCreditPoolId=");
            buf.append(approveCreditPoolId);
            buf.append(", approveCreditUsage=");
            buf.append(approveCreditUsage);
            buf.append(", approveUserId=");
            buf.append(approveUserId);
            buf.append(", basketOrderFlag=");
            buf.append(basketOrderFlag);
            buf.append(", basketOrderId=");
            buf.append(basketOrderId);
            buf.append(", brokerComment=");
            buf.append(brokerComment);
            buf.append(", cashActivitySequenceNum=");
            buf.append(cashActivitySequenceNum);
            buf.append(", changeBrokerCommentFlag=");
            buf.append(changeBrokerCommentFlag);
            buf.append(", changePriceFlag=");
            buf.append(changePriceFlag);
            buf.append(", changeQuantityFlag=");
            buf.append(changeQuantityFlag);
            buf.append(", changeTradeClassHedgeFlag=");
            buf.append(changeTradeClassHedgeFlag);
            buf.append(", changeTradeClassOriginFlag=");
            buf.append(changeTradeClassOriginFlag);
            buf.append(", changeTradeClassShortsellFlag=");
            buf.append(changeTradeClassShortsellFlag);
            buf.append(", channelType=");
            buf.append(channelType);
            buf.append(", creationTimestamp=");
            // Timestamp.toString prints in the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff, so
            // fractional seconds are kept in the output.
            buf.append(creationTimestamp);
            buf.append(", creditOfficerGroup=");
            buf.append(creditOfficerGroup);
            buf.append(", crossBrokerNum=");
            buf.append(crossBrokerNum);
            buf.append(", crossOrderSequenceNum=");
            buf.append(crossOrderSequenceNum);
            buf.append(", currency=");
            buf.append(currency);
            buf.append(", executeBroker=");
            buf.append(executeBroker);
            buf.append(", expiryDate=");
            buf.append(expiryDate);
            buf.append(", initiatorUserId=");
            buf.append(initiatorUserId);
            buf.append(", instrumentCode=");
            buf.append(instrumentCode);
            buf.append(", marketCode=");
            buf.append(marketCode);
            buf.append(", modifyTimestamp=");
            buf.append(modifyTimestamp);
            buf.append(", orderActivitySequenceNum=");
            buf.append(orderActivitySequenceNum);
            buf.append(", orderId=");
            buf.append(orderId);
            buf.append(", orderRequestState=");
            buf.append(orderRequestState);
            buf.append(", orderSide=");
            buf.append(orderSide);
            buf.append(", orderType=");
            buf.append(orderType);
            buf.append(", orderUpdateSequenceNum=");
            buf.append(orderUpdateSequenceNum);
            buf.append(", parentBasketOrderId=");
            buf.append(parentBasketOrderId);
            buf.append(", price=");
            // price and priceNew each print whatever they hold, whether or not changePriceFlag is
            // set.
            buf.append(price);
            buf.append(", priceNew=");
            buf.append(priceNew);
            buf.append(", quantity=");
            buf.append(quantity);
            buf.append(", quantityDelta=");
            buf.append(quantityDelta);
            buf.append(", referReason=");
            buf.append(referReason);
            buf.append(", rejectReason=");
            buf.append(rejectReason);
            buf.append(", requestReferenceNum=");
            // Long values go through StringBuffer.append(long), so an unset reference number shows
            // as 0.
            buf.append(requestReferenceNum);
            buf.append(", requestType=");
            buf.append(requestType);
            buf.append(", rmFundRequired=");
            buf.append(rmFundRequired);
            buf.append(", shareActivitySequenceNum=");
            buf.append(shareActivitySequenceNum);
            buf.append(", tradeActivitySequenceNum=");
            buf.append(tradeActivitySequenceNum);
            buf.append(", tradeClassHedge=");
            buf.append(tradeClassHedge);
            buf.append(", tradeClassOrigin=");
            buf.append(tradeClassOrigin);
            buf.append(", tradeClassShortsell=");
            buf.append(tradeClassShortsell);
            buf.append(", updateSequenceNum=");
            buf.append(updateSequenceNum);
            buf.append(", validity=");
            buf.append(validity);
            // The closing " }" matches the space after the opening brace, giving output of the
            // form "ResponseItem { ... }".
            buf.append(" }");
            return buf.toString();
        }
        
    }
    
}
