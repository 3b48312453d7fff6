package com.belnenia.mtss.terminal.comm.msg;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * USMOrderActivity is a message holding US market order activity record information.
 * 
 */
public class USMOrderActivity extends MTSSMessage {

    // -------------------------------------------------------------------------------------------

    private String orderId;
    /**
     * The two sequence numbers start at 0 and are independent. Nothing here requires
     * orderUpdateSequenceNum or activitySequenceNum to increase or to relate to each other.
     */
    private long orderUpdateSequenceNum;
    private long activitySequenceNum;
    private String accountId;
    private String parentBasketOrderId;
    private String orderOperation;
    private String orderState;
    private String marketCode;
    private String instrumentCode;
    private String orderSide;
    private String orderType;
    /**
     * The two boolean flags default to false, so a flag never set cannot be told apart from one
     * set to false.
     */
    private boolean oddLotFlag;
    /**
     * Quantities and price stay null until set. Nothing here keeps changedQuantity consistent with
     * outstandingQuantity, so each must be read on its own.
     */
    private BigDecimal changedQuantity;
    private BigDecimal outstandingQuantity;
    private String currency;
    private BigDecimal price;
    private boolean allOrNothingFlag;
    private String tradeClassOrigin;
    private String tradeClassHedge;
    private String tradeClassShortsell;
    private String brokerComment;
    private String initiatorUserId;
    private String rejectReason;
    private String cancelReason;
    private Timestamp timestamp;

    // -------------------------------------------------------------------------------------------

    /**
     * Constructs this object.
     */
    public USMOrderActivity() {
        // Every instance is tagged with the fixed message id "UOACT" at construction, and that id
        // is what separates it from the other activity messages in this package.
        super.setMessageId("UOACT");
    }

    // -------------------------------------------------------------------------------------------

    /**
     * Sets the customer account identifier.
     * @param accountId is the customer account identifier.
     */
    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns the customer account identifier
     * @return the customer account identifier
     */
    public String getAccountId() {
        return this.accountId;
    }

    // -------------------------------------------------------------------------------------------

    /**
	 * Sets the activity sequence number for this order activity record.
	 * @param activitySequenceNum is the activity sequence number for
	 * this order activity record.
	 */
	public void setActivitySequenceNum(final long activitySequenceNum) {
		this.activitySequenceNum = activitySequenceNum;
	}

	/**
	 * Returns the activity sequence number for this order activity record.
	 * @return the activity sequence number for this order activity record.
	 */
	public long getActivitySequenceNum() {
		return this.activitySequenceNum;
	}
	
	// -------------------------------------------------------------------------------------------

	/**
     * Sets whether the order has the All or Nothing feature activated or not.
     * @param allOrNothingFlag is <i>true</i> when the order has the
     * All or Nothing feature activated; <i>false</i> when not.
     */
    public void setAllOrNothingFlag(final boolean allOrNothingFlag) {
        // Only the flag is stored. Nothing here checks it against quantity or order type.
        this.allOrNothingFlag = allOrNothingFlag;
    }

    /**
     * Returns whether the order has the All or Nothing feature activated or not.
     * @return <i>true</i> when the order has the All or Nothing feature activated; <i>false</i> when not.
     */
    public boolean getAllOrNothingFlag() {
        return this.allOrNothingFlag;
    }

    // -------------------------------------------------------------------------------------------

    /**
     * Sets the broker provided comment.
     * @param brokerComment is the broker provided comment.
     */
    public void setBrokerComment(final String brokerComment) {
        this.brokerComment = brokerComment;
    }

    /**
     * Returns the broker provided comment.
     * @return the broker provided comment.
     */
    public String getBrokerComment() {
        return this.brokerComment;
    }

    // -------------------------------------------------------------------------------------------

    /**
     * Sets the cancel reason.
     * @param cancelReason is the cancel reason.
     */
    public void setCancelReason(final String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Returns the cancel reason.
     * @return the cancel reason.
     */
    public String getCancelReason() {
        return this.cancelReason;
    }

    // -------------------------------------------------------------------------------------------

    /**
	 * Sets the change in order quantity.
	 * @param changedQuantity is the change in order quantity.
	 */
	public void setChangedQuantity(final BigDecimal changedQuantity) {
		// Any value is stored, including null or negative, with no check against the outstanding
		// quantity.
		this.changedQuantity = changedQuantity;
	}

	/**
	 * Returns the change in order quantity.
	 * @return the change in order quantity.
	 */
	public BigDecimal getChangedQuantity() {
		return this.changedQuantity;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the currency code.
	 * @param currency is the currency code.
	 */
	public void setCurrency(final String currency) {
		this.currency = currency;
	}

	/**
	 * Returns the currency code.
	 * @return the currency code.
	 */
	public String getCurrency() {
		return this.currency;
	}

	// -------------------------------------------------------------------------------------------

    /**
     * Sets the application user identifier of the order initiator.
     * @param initiatorUserId is the application user identifier of the order initiator.
     */
    public void setInitiatorUserId(final String initiatorUserId) {
        this.initiatorUserId = initiatorUserId;
    }

    /**
     * Returns the application user identifier of the order initiator.
     * @return the application user identifier of the order initiator.
     */
    public String getInitiatorUserId() {
        return this.initiatorUserId;
    }

    // -------------------------------------------------------------------------------------------

    /**
     * Sets the instrument code.
     * @param instrumentCode is the instrument code.
     */
    public void setInstrumentCode(final String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	/**
	 * Returns the instrument code.
	 * @return the instrument code.
	 */
	public String getInstrumentCode() {
		return this.instrumentCode;
	}

	// -------------------------------------------------------------------------------------------

    /**
     * Sets the market code.
     * @param marketCode is the market code.
     */
    public void setMarketCode(final String marketCode) {
		this.marketCode = marketCode;
	}

	/**
	 * Returns the market code.
	 * @return the market code.
	 */
	public String getMarketCode() {
		return this.marketCode;
	}

	// -------------------------------------------------------------------------------------------

    /**
     * Sets the odd lot flag of the order.
     * @param oddLotFlag is the odd lot flag of the order.
     */
    public void setOddLotFlag(final boolean oddLotFlag) {
        this.oddLotFlag = oddLotFlag;
    }

    /**
     * Returns the odd lot flag of the order.
     * @return the odd lot flag of the order.
     */
    public boolean getOddLotFlag() {
        return this.oddLotFlag;
    }

    // -------------------------------------------------------------------------------------------

    /**
     * Sets the order identifier.
     * @param orderId is the order identifier.
     */
    public void setOrderId(final String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Returns the order identifier.
	 * @return the order identifier.
	 */
	public String getOrderId() {
		return this.orderId;
	}

	// -------------------------------------------------------------------------------------------

    /**
     * Sets the order operation.
     * @param orderOperation is the order operation.
     */
    public void setOrderOperation(final String orderOperation) {
        this.orderOperation = orderOperation;
    }

    /**
     * Returns the order operation.
     * @return the order operation.
     */
    public String getOrderOperation() {
        return this.orderOperation;
    }

    // -------------------------------------------------------------------------------------------

    /**
     * Sets the order side.
     * @param orderSide is the order side.
     */
    public void setOrderSide(final String orderSide) {
		this.orderSide = orderSide;
	}

	/**
	 * Returns the order side.
	 * @return the order side.
	 */
	public String getOrderSide() {
		return this.orderSide;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the order state.
	 * @param orderState is the order state.
	 */
	public void setOrderState(final String orderState) {
		this.orderState = orderState;
	}

	/**
	 * Returns the order state.
	 * @return the order state.
	 */
	public String getOrderState() {
		return this.orderState;
	}

	// -------------------------------------------------------------------------------------------

    /**
     * Sets the order type.
     * @param orderType is the order type.
     */
    public void setOrderType(final String orderType) {
		this.orderType = orderType;
	}

	/**
	 * Returns the order type.
	 * @return the order type.
	 */
	public String getOrderType() {
		return this.orderType;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the order update sequence number.
	 * @param orderUpdateSequenceNum is the order update sequence number.
	 */
	public void setOrderUpdateSequenceNum(final long orderUpdateSequenceNum) {
		this.orderUpdateSequenceNum = orderUpdateSequenceNum;
	}

	/**
	 * Returns the order update sequence number.
	 * @return the order update sequence number.
	 */
	public long getOrderUpdateSequenceNum() {
		return this.orderUpdateSequenceNum;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the outstanding order quantity.
	 * @param outstandingQuantity is the outstanding order quantity.
	 */
	public void setOutstandingQuantity(final BigDecimal outstandingQuantity) {
		this.outstandingQuantity = outstandingQuantity;
	}

	/**
	 * Returns the outstanding order quantity.
	 * @return the outstanding order quantity.
	 */
	public BigDecimal getOutstandingQuantity() {
		return this.outstandingQuantity;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the parent basket order identifier.
	 * @param parentBasketOrderId is the parent basket order identifier.
	 */
	public void setParentBasketOrderId(final String parentBasketOrderId) {
		this.parentBasketOrderId = parentBasketOrderId;
	}

	/**
	 * Returns the parent basket order identifier.
	 * @return the parent basket order identifier.
	 */
	public String getParentBasketOrderId() {
		return this.parentBasketOrderId;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the order price.
	 * @param price is the order price.
	 */
	public void setPrice(final BigDecimal price) {
		this.price = price;
	}

	/**
	 * Returns the order price.
	 * @return the order price.
	 */
	public BigDecimal getPrice() {
		return this.price;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the reason why the order was rejected.
	 * @param orderRejectReason is the reason why the order was rejected.
	 */
	public void setRejectReason(final String orderRejectReason) {
		// The parameter name differs from the field, but the value lands in rejectReason and is
		// printed under that name.
		this.rejectReason = orderRejectReason;
	}

	/**
	 * Returns the reason why the order was rejected.
	 * @return the reason why the order was rejected.
	 */
	public String getRejectReason() {
		return this.rejectReason;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the order timestamp.
	 * @param timestamp is the order timestamp.
	 */
	public void setTimestamp(final Timestamp timestamp) {
		// The caller's Timestamp object itself is stored, not a copy. Timestamp is mutable, so
		// later changes to it by the caller show through here.
		this.timestamp = timestamp;
	}

	/**
	 * Returns the order timestamp.
	 * @return the order timestamp.
	 */
	public Timestamp getTimestamp() {
		// The stored Timestamp object is returned by reference, so changes made through it alter
		// this message.
		return this.timestamp;
	}

	// -------------------------------------------------------------------------------------------

    /**
     * Sets the hedge trading class.
     * @param tradeClassHedge is the hedge trading class.
     */
    public void setTradeClassHedge(final String tradeClassHedge) {
        this.tradeClassHedge = tradeClassHedge;
    }

    /**
     * Returns the hedge trading class.
     * @return the hedge trading class.
     */
    public String getTradeClassHedge() {
        return this.tradeClassHedge;
    }

    // -------------------------------------------------------------------------------------------

	/**
	 * Sets the origin trading class.
	 * @param tradeClassOrigin is the origin trading class.
	 */
	public void setTradeClassOrigin(final String tradeClassOrigin) {
		this.tradeClassOrigin = tradeClassOrigin;
	}

	/**
	 * Returns the origin trading class.
	 * @return the origin trading class.
	 */
	public String getTradeClassOrigin() {
		return this.tradeClassOrigin;
	}

    // -------------------------------------------------------------------------------------------

	/**
     * Sets the short sell trading class.
     * @param tradeClassShortsell is the short sell trading class.
     */
    public void setTradeClassShortsell(final String tradeClassShortsell) {
        this.tradeClassShortsell = tradeClassShortsell;
    }

    /**
     * Returns the short sell trading class.
     * @return the short sell trading class.
     */
    public String getTradeClassShortsell() {
        return this.tradeClassShortsell;
    }

	// -------------------------------------------------------------------------------------------

	public String toString() {
		// Fields are printed in alphabetical order, not declaration order, so a new field belongs
		// at its sorted place with a leading ", ". Nothing from MTSSMessage is printed, not even
		// the message id.
		StringBuffer buf = new StringBuffer();
		buf.append("USMOrderActivity {");
		buf.append(" accountId=").append(this.accountId);
		buf.append(", activitySequenceNum=").append(this.activitySequenceNum);
		// Boolean flags print as true or false. A flag that was never set prints as false.
		buf.append(", allOrNothingFlag=").append(this.allOrNothingFlag);
		buf.append(", brokerComment=").append(this.brokerComment);
		buf.append(", cancelReason=").append(this.cancelReason);
		buf.append(", changedQuantity=").append(this.changedQuantity);
		buf.append(", currency=").append(this.currency);
		buf.append(", initiatorUserId=").append(this.initiatorUserId);
		buf.append(", instrumentCode=").append(this.instrumentCode);
		buf.append(", marketCode=").append(this.marketCode);
		buf.append(", oddLotFlag=").append(this.oddLotFlag);
		buf.append(", orderId=").append(this.orderId);
		buf.append(", orderOperation=").append(this.orderOperation);
		buf.append(", orderSide=").append(this.orderSide);
		buf.append(", orderState=").append(this.orderState);
		buf.append(", orderType=").append(this.orderType);
		buf.append(", orderUpdateSequenceNum=").append(this.orderUpdateSequenceNum);
		buf.append(", outstandingQuantity=").append(this.outstandingQuantity);
		buf.append(", parentBasketOrderId=").append(this.parentBasketOrderId);
		// Price prints through BigDecimal.toString, keeping its scale. A value built from "10.50"
		// prints as 10.50, and "1E+3" prints as 1E+3.
		buf.append(", price=").append(this.price);
		buf.append(", rejectReason=").append(this.rejectReason);
		// The timestamp prints as yyyy-mm-dd hh:mm:ss.fffffffff in the JVM default time zone.
		buf.append(", timestamp=").append(this.timestamp);
		buf.append(", tradeClassHedge=").append(this.tradeClassHedge);
		buf.append(", tradeClassOrigin=").append(this.tradeClassOrigin);
		buf.append(", tradeClassShortsell=").append(this.tradeClassShortsell);
		buf.append(" }");
		return buf.toString();
	}
	    
}
