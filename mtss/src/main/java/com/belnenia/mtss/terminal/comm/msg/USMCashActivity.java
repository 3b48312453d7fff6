package com.belnenia.mtss.terminal.comm.msg;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * USMCashActivity is a message holding US market cash activity record information.
 * 
 */
public class USMCashActivity extends MTSSMessage {

    // -------------------------------------------------------------------------------------------

	private String cashHoldingsId;
	/**
	 * The two long sequence numbers start at 0 and are never checked. An unset value cannot be
	 * told apart from a real 0, and nothing ties activitySequenceNum to cashUpdateSequenceNum or
	 * requires either to increase.
	 */
	private long activitySequenceNum;
	private String currency;
	private String channelType;
	private String operation;
	private String underlyingMarketCode;
	/**
	 * All BigDecimal amounts stay null until set. None is defaulted to zero, so code that adds or
	 * compares them must handle null first.
	 */
	private BigDecimal deltaNetGainLoss;
	private BigDecimal deltaCashAssetValueSpent;
	private BigDecimal deltaOnHoldBalance;
	private BigDecimal deltaStockAssetValue;
	private BigDecimal deltaStockAssetValueSpent;
	private BigDecimal deltaStockAssetValueOnHold;
	private BigDecimal deltaStandbyCredit;
	private BigDecimal deltaStandbyCreditSpent;
	private BigDecimal deltaStandbyCreditOnHold;
	private BigDecimal deltaManualOnHold;
	private BigDecimal deltaFrontOfficeAmount;
	private BigDecimal deltaShortSellProceeds;
	private BigDecimal deltaManualOnHoldOtherCurrency;
	private BigDecimal deltaNetFrontOfficeAmountOtherCurrency;
	private BigDecimal buyOrderControlLimit;
	private BigDecimal maxCashAccountDV;
	private BigDecimal maxShortSellExposure;
	private long cashUpdateSequenceNum;
	private String initiatorUserId;
	/**
	 * The business date is held as a full Timestamp, so any time-of-day part given by the caller
	 * is kept and printed.
	 */
	private Timestamp exchangeBusinessDate;
	private Timestamp timestamp;

    // -------------------------------------------------------------------------------------------

    /**
     * Constructs this object.
     */
    public USMCashActivity() {
        // Every instance is tagged with the fixed message id "UCACT" at construction, so code that
        // tells messages apart by id relies on this string and this class staying paired.
        super.setMessageId("UCACT");
    }

    // -------------------------------------------------------------------------------------------

    /**
     * Sets the activity sequence number for this cash activity record.
     * @param activitySequenceNum is the activity sequence number for
     * this cash activity record.
     */
	public void setActivitySequenceNum(final long activitySequenceNum) {
		// Any long is accepted, including negative values. No check is made against earlier
		// records.
		this.activitySequenceNum = activitySequenceNum;
	}

	/**
	 * Returns the activity sequence number for this cash activity record.
	 * @return the activity sequence number for this cash activity record.
	 */
	public long getActivitySequenceNum() {
		return this.activitySequenceNum;
	}
	
	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the buy order control limit.
	 * @param buyOrderControlLimit is the buy order control limit.
	 */
	public void setBuyOrderControlLimit(final BigDecimal buyOrderControlLimit) {
		// Null is accepted and kept. No sign or scale check is made on the limit.
		this.buyOrderControlLimit = buyOrderControlLimit;
	}

	/**
	 * Returns the buy order control limit.
	 * @return the buy order control limit.
	 */
	public BigDecimal getBuyOrderControlLimit() {
		return this.buyOrderControlLimit;
	}
	
	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the cash holdings ID.
	 * @param cashHoldingsId is the cash holdings ID.
	 */
	public void setCashHoldingsId(final String cashHoldingsId) {
		this.cashHoldingsId = cashHoldingsId;
	}

	/**
	 * Returns the cash holdings ID.
	 * @return the cash holdings ID.
	 */
	public String getCashHoldingsId() {
		return this.cashHoldingsId;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the sequence number to uniquely identify updates to cash parameters.
	 * @param cashUpdateSequenceNum is the sequence number to uniquely
	 * identify updates to cash parameters.
	 */
	public void setCashUpdateSequenceNum(final long cashUpdateSequenceNum) {
		// Stored without comparison to the current value, so a smaller number can replace a larger
		// one.
		this.cashUpdateSequenceNum = cashUpdateSequenceNum;
	}
	
	/**
	 * Returns the sequence number to uniquely identify updates to cash parameters
	 * @return the sequence number to uniquely identify updates to cash parameters
	 */
	public long getCashUpdateSequenceNum() {
		return this.cashUpdateSequenceNum;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the channel type.
	 * @param channelType is the channel type.
	 */
	public void setChannelType(final String channelType) {
		this.channelType = channelType;
	}

	/**
	 * Returns the channel type.
	 * @return the channel type.
	 */
	public String getChannelType() {
		return this.channelType;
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
	 * Sets the change in cash asset value spent.
	 * @param deltaCashAssetValueSpent is the change in cash asset value spent.
	 */
	public void setDeltaCashAssetValueSpent(final BigDecimal deltaCashAssetValueSpent) {
		this.deltaCashAssetValueSpent = deltaCashAssetValueSpent;
	}

	/**
	 * Returns the change in cash asset value spent.
	 * @return the change in cash asset value spent.
	 */
	public BigDecimal getDeltaCashAssetValueSpent() {
		return this.deltaCashAssetValueSpent;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in front office amount.
	 * @param deltaFrontOfficeAmount is the change in front office amount.
	 */
	public void setDeltaFrontOfficeAmount(final BigDecimal deltaFrontOfficeAmount) {
		this.deltaFrontOfficeAmount = deltaFrontOfficeAmount;
	}

	/**
	 * Returns the change in front office amount.
	 * @return the change in front office amount.
	 */
	public BigDecimal getDeltaFrontOfficeAmount() {
		return this.deltaFrontOfficeAmount;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in manual on hold balance.
	 * @param deltaManualOnHold is the change in manual on hold balance.
	 */
	public void setDeltaManualOnHold(final BigDecimal deltaManualOnHold) {
		this.deltaManualOnHold = deltaManualOnHold;
	}

	/**
	 * Returns the change in manual on hold balance.
	 * @return the change in manual on hold balance.
	 */
	public BigDecimal getDeltaManualOnHold() {
		return this.deltaManualOnHold;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in manual on hold balance in other currency.
	 * @param deltaManualOnHoldOtherCurrency is the change in manual on hold balance in other currency.
	 */
	public void setDeltaManualOnHoldOtherCurrency(final BigDecimal deltaManualOnHoldOtherCurrency) {
		this.deltaManualOnHoldOtherCurrency = deltaManualOnHoldOtherCurrency;
	}

	/**
	 * Returns the change in manual on hold balance in other currency.
	 * @return the change in manual on hold balance in other currency.
	 */
	public BigDecimal getDeltaManualOnHoldOtherCurrency() {
		return this.deltaManualOnHoldOtherCurrency;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in net front office amount in the other currency.
	 * @param deltaNetFrontOfficeAmountOtherCurrency is the change in net front
	 * office amount in the other currency.
	 */
	public void setDeltaNetFrontOfficeAmountOtherCurrency(final BigDecimal deltaNetFrontOfficeAmountOtherCurrency) {
		this.deltaNetFrontOfficeAmountOtherCurrency = deltaNetFrontOfficeAmountOtherCurrency;
	}

	/**
	 * Returns the change in net front office amount in the other currency.
	 * @return the change in net front office amount in the other currency.
	 */
	public BigDecimal getDeltaNetFrontOfficeAmountOtherCurrency() {
		return this.deltaNetFrontOfficeAmountOtherCurrency;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in net gain/loss balance.
	 * @param deltaNetGainLoss is the change in net gain/loss balance.
	 */
	public void setDeltaNetGainLoss(final BigDecimal deltaNetGainLoss) {
		this.deltaNetGainLoss = deltaNetGainLoss;
	}

	/**
	 * Returns the change in net gain/loss balance.
	 * @return the change in net gain/loss balance.
	 */
	public BigDecimal getDeltaNetGainLoss() {
		return this.deltaNetGainLoss;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in on hold balance.
	 * @param deltaOnHoldBalance is the change in on hold balance.
	 */
	public void setDeltaOnHoldBalance(final BigDecimal deltaOnHoldBalance) {
		this.deltaOnHoldBalance = deltaOnHoldBalance;
	}

	/**
	 * Returns the change in on hold balance.
	 * @return the change in on hold balance.
	 */
	public BigDecimal getDeltaOnHoldBalance() {
		return this.deltaOnHoldBalance;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in short sell proceeds.
	 * @param deltaShortSellProceeds is the change in short sell proceeds.
	 */
	public void setDeltaShortSellProceeds(final BigDecimal deltaShortSellProceeds) {
		this.deltaShortSellProceeds = deltaShortSellProceeds;
	}

	/**
	 * Returns the change in short sell proceeds.
	 * @return the change in short sell proceeds.
	 */
	public BigDecimal getDeltaShortSellProceeds() {
		return this.deltaShortSellProceeds;
	}

	// -------------------------------------------------------------------------------------------

    /**
	 * Sets the change in standby credit.
	 * @param deltaStandbyCredit is the change in standby credit.
	 */
	public void setDeltaStandbyCredit(final BigDecimal deltaStandbyCredit) {
		this.deltaStandbyCredit = deltaStandbyCredit;
	}

	/**
	 * Returns the change in standby credit.
	 * @return the change in standby credit.
	 */
	public BigDecimal getDeltaStandbyCredit() {
		return this.deltaStandbyCredit;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in standby credit on hold.
	 * @param deltaStandbyCreditOnHold is the change in standby credit on hold.
	 */
	public void setDeltaStandbyCreditOnHold(final BigDecimal deltaStandbyCreditOnHold) {
		this.deltaStandbyCreditOnHold = deltaStandbyCreditOnHold;
	}

	/**
	 * Returns the change in standby credit on hold.
	 * @return the change in standby credit on hold.
	 */
	public BigDecimal getDeltaStandbyCreditOnHold() {
		return this.deltaStandbyCreditOnHold;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in standby credit spent.
	 * @param deltaStandbyCreditSpent is the change in standby credit spent.
	 */
	public void setDeltaStandbyCreditSpent(final BigDecimal deltaStandbyCreditSpent) {
		this.deltaStandbyCreditSpent = deltaStandbyCreditSpent;
	}

	/**
	 * Returns the change in standby credit spent.
	 * @return the change in standby credit spent.
	 */
	public BigDecimal getDeltaStandbyCreditSpent() {
		return this.deltaStandbyCreditSpent;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in stock asset value.
	 * @param deltaStockAssetValue is the change in stock asset value.
	 */
	public void setDeltaStockAssetValue(final BigDecimal deltaStockAssetValue) {
		this.deltaStockAssetValue = deltaStockAssetValue;
	}

	/**
	 * Returns the change in stock asset value.
	 * @return the change in stock asset value.
	 */
	public BigDecimal getDeltaStockAssetValue() {
		return this.deltaStockAssetValue;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in stock asset value on hold.
	 * @param deltaStockAssetValueOnHold is the change in stock asset value on hold.
	 */
	public void setDeltaStockAssetValueOnHold(final BigDecimal deltaStockAssetValueOnHold) {
		this.deltaStockAssetValueOnHold = deltaStockAssetValueOnHold;
	}

	/**
	 * Returns the change in stock asset value on hold.
	 * @return the change in stock asset value on hold.
	 */
	public BigDecimal getDeltaStockAssetValueOnHold() {
		return this.deltaStockAssetValueOnHold;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the change in stock asset value spent.
	 * @param deltaStockAssetValueSpent is the change in stock asset value spent.
	 */
	public void setDeltaStockAssetValueSpent(final BigDecimal deltaStockAssetValueSpent) {
		this.deltaStockAssetValueSpent = deltaStockAssetValueSpent;
	}

	/**
	 * Returns the change in stock asset value spent.
	 * @return the change in stock asset value spent.
	 */
	public BigDecimal getDeltaStockAssetValueSpent() {
		return this.deltaStockAssetValueSpent;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the exchange business date.
	 * @param exchangeBusinessDate is the exchange business date.
	 */
	public void setExchangeBusinessDate(final Timestamp exchangeBusinessDate) {
		// The caller's Timestamp object itself is stored, not a copy. Timestamp is mutable, so a
		// later setTime on that object by the caller also changes this message.
		this.exchangeBusinessDate = exchangeBusinessDate;
	}

	/**
	 * Returns the exchange business date.
	 * @return the exchange business date.
	 */
	public Timestamp getExchangeBusinessDate() {
		// The stored Timestamp object is returned as is, and changes made to it through this
		// reference change the message.
		return this.exchangeBusinessDate;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the ID of the initiating user.
	 * @param initiatorUserId is the ID of the initiating user.
	 */
	public void setInitiatorUserId(final String initiatorUserId) {
		this.initiatorUserId = initiatorUserId;
	}

	/**
	 * Returns the ID of the initiating user.
	 * @return the ID of the initiating user.
	 */
	public String getInitiatorUserId() {
		return this.initiatorUserId;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the maximum cash account drawing value.
	 * @param maxCashAccountDV is the maximum cash account drawing value.
	 */
	public void setMaxCashAccountDV(final BigDecimal maxCashAccountDV) {
		this.maxCashAccountDV = maxCashAccountDV;
	}

	/**
	 * Returns the maximum cash account drawing value.
	 * @return the maximum cash account drawing value.
	 */
	public BigDecimal getMaxCashAccountDV() {
		return this.maxCashAccountDV;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the maximum short sell exposure.
	 * @param maxShortSellExposure is the maximum short sell exposure.
	 */
	public void setMaxShortSellExposure(final BigDecimal maxShortSellExposure) {
		this.maxShortSellExposure = maxShortSellExposure;
	}

	/**
	 * Returns the maximum short sell exposure.
	 * @return the maximum short sell exposure.
	 */
	public BigDecimal getMaxShortSellExposure() {
		return this.maxShortSellExposure;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the operation.
	 * @param operation is the operation.
	 */
	public void setOperation(final String operation) {
		this.operation = operation;
	}

	/**
	 * Returns the operation.
	 * @return the operation.
	 */
	public String getOperation() {
		return this.operation;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the timestamp.
	 * @param timestamp is the timestamp.
	 */
	public void setTimestamp(final Timestamp timestamp) {
		// As with the business date, the given object is kept by reference and null is accepted.
		this.timestamp = timestamp;
	}

	/**
	 * Returns the timestamp.
	 * @return the timestamp.
	 */
	public Timestamp getTimestamp() {
		return this.timestamp;
	}

	// -------------------------------------------------------------------------------------------

	/**
	 * Sets the underlying market code.
	 * @param underlyingMarketCode is the underlying market code.
	 */
	public void setUnderlyingMarketCode(final String underlyingMarketCode) {
		this.underlyingMarketCode = underlyingMarketCode;
	}

	/**
	 * Returns the underlying market code.
	 * @return the underlying market code.
	 */
	public String getUnderlyingMarketCode() {
		return this.underlyingMarketCode;
	}

    // -------------------------------------------------------------------------------------------

	public String toString() {
		// Fields are printed in alphabetical order, not declaration order, so a new field belongs
		// at its sorted place, with a leading ", " on every entry except the first. Output reads
		// "USMCashActivity { activitySequenceNum=0, buyOrderControlLimit=null, ...
		// underlyingMarketCode=null }" for an instance where nothing was set.
		StringBuffer buf = new StringBuffer();
		// Only this class's own fields are printed. Nothing from MTSSMessage appears, not even the
		// message id set in the constructor.
		buf.append("USMCashActivity {");
		buf.append(" activitySequenceNum=").append(this.activitySequenceNum);
		buf.append(", buyOrderControlLimit=").append(this.buyOrderControlLimit);
		buf.append(", cashHoldingsId=").append(this.cashHoldingsId);
		buf.append(", cashUpdateSequenceNum=").append(this.cashUpdateSequenceNum);
		buf.append(", channelType=").append(this.channelType);
		buf.append(", currency=").append(this.currency);
		// Amounts go through BigDecimal.toString, which keeps the scale and may use exponent form.
		// A value built from "10.50" prints as 10.50, and one built from "1E+3" prints as 1E+3,
		// not 1000.
		buf.append(", deltaCashAssetValueSpent=").append(this.deltaCashAssetValueSpent);
		buf.append(", deltaFrontOfficeAmount=").append(this.deltaFrontOfficeAmount);
		buf.append(", deltaManualOnHold=").append(this.deltaManualOnHold);
		buf.append(", deltaManualOnHoldOtherCurrency=").append(this.deltaManualOnHoldOtherCurrency);
		buf.append(", deltaNetFrontOfficeAmountOtherCurrency=").append(this.deltaNetFrontOfficeAmountOtherCurrency);
		buf.append(", deltaNetGainLoss=").append(this.deltaNetGainLoss);
		buf.append(", deltaOnHoldBalance=").append(this.deltaOnHoldBalance);
		buf.append(", deltaShortSellProceeds=").append(this.deltaShortSellProceeds);
		buf.append(", deltaStandbyCredit=").append(this.deltaStandbyCredit);
		buf.append(", deltaStandbyCreditOnHold=").append(this.deltaStandbyCreditOnHold);
		buf.append(", deltaStandbyCreditSpent=").append(this.deltaStandbyCreditSpent);
		buf.append(", deltaStockAssetValue=").append(this.deltaStockAssetValue);
		buf.append(", deltaStockAssetValueOnHold=").append(this.deltaStockAssetValueOnHold);
		buf.append(", deltaStockAssetValueSpent=").append(this.deltaStockAssetValueSpent);
		// Timestamps print through Timestamp.toString as yyyy-mm-dd hh:mm:ss.fffffffff in the JVM
		// default time zone, so the same instant reads differently on hosts in different zones.
		buf.append(", exchangeBusinessDate=").append(this.exchangeBusinessDate);
		buf.append(", initiatorUserId=").append(this.initiatorUserId);
		buf.append(", maxCashAccountDV=").append(this.maxCashAccountDV);
		buf.append(", maxShortSellExposure=").append(this.maxShortSellExposure);
		buf.append(", operation=").append(this.operation);
		buf.append(", timestamp=").append(this.timestamp);
		buf.append(", underlyingMarketCode=").append(this.underlyingMarketCode);
		// The closing " }" matches the opening "{" so each record prints as one bracketed line.
		buf.append(" }");
		return buf.toString();
	}
	    
}
