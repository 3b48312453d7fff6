/*
 * Adds a price change and a quantity change to the cancel fields, each with a flag that says
 * whether it applies. OrderMapper turns each flag into Y or N and copies the price or delta only
 * when its flag is set, so a value whose flag is false is dropped. The same bean carries
 * reductions, for which OrderMapper sends the delta's absolute value.
 */
package com.belnenia.mcs.core.beans;

import java.math.BigDecimal;

/**
 * An order modification from the MCS: a new price and/or a quantity change.
 */
public class OrderModifyBean extends OrderCancelBean {
	private boolean isPriceModified;
	/**
	 * Used by OrderMapper only when isPriceModified is true.
	 */
	private BigDecimal price;
	private boolean isQtyModified;
	/**
	 * A signed quantity change; for a reduction the callers here pass a negative value, e.g. -200
	 * to take 1000 down to 800.
	 */
	private BigDecimal qtyDelta;

	public void setIsPriceModified(boolean isPriceModified) {
		this.isPriceModified = isPriceModified;
	}

	public boolean getIsPriceModified() {
		return isPriceModified;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setIsQtyModified(boolean isQtyModified) {
		this.isQtyModified = isQtyModified;
	}

	public boolean getIsQtyModified() {
		return isQtyModified;
	}

	public void setQtyDelta(BigDecimal qtyDelta) {
		this.qtyDelta = qtyDelta;
	}

	public BigDecimal getQtyDelta() {
		return qtyDelta;
	}

	public String toString() {
		return "OrderModifyBean { " + fields() + ", isPriceModified=" + isPriceModified
				+ ", price=" + price + ", isQtyModified=" + isQtyModified + ", qtyDelta=" + qtyDelta + " }";
	}
}
