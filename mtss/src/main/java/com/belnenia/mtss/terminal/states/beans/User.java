/*
 * Holds one user's id, login outcome and role flags, and turns the four role booleans into a set
 * of role names on demand. Identity rests on userId alone: equals, hashCode and compareTo ignore
 * every flag, so two instances with the same id count as one user in hashed collections and sort
 * by locale-aware collation of the id. The subordinate group set is the only mutable reference
 * field, which is why clone copies it and shares the rest.
 */
package com.belnenia.mtss.terminal.states.beans;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;

import java.io.Serializable;
import java.text.Collator;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class User implements Serializable, Cloneable, Comparable {

    private static Logger logger = LoggerFactory
        .instance()
        .getLogger(User.class);
    
    /**
     * Role names that getRoles adds, one for each flag that is true.
     */
    public static final String ROLE_AE = "Role_AE";
    public static final String ROLE_CREDIT_OFFICER = "Role_Credit_Officer";
    public static final String ROLE_DEALER = "Role_Dealer";
    public static final String ROLE_CUSTOMER = "Role_Customer";

    private String userId;
    private boolean successFlag;
    private String rejectReason;
    private boolean aeRoleFlag;
    private boolean creditOfficerRoleFlag;
    private boolean dealerRoleFlag;
    private boolean customerRoleFlag;
    private boolean dynamicPortfolioFlag;
    private String overridingCreditOfficerGroup;
    /**
     * Created in the constructor as a LinkedHashSet, so it keeps insertion order and drops
     * duplicates; it is filled only through addSubordinateCreditOfficerGroups.
     */
    private Collection subordinateCreditOfficerGroups;

    public User() {
	subordinateCreditOfficerGroups = new LinkedHashSet();
    }
    
    public Collection getRoles() {
	// A fresh set on each call, so callers may change it without touching the flags; with only the
	// AE and dealer flags true it holds exactly Role_AE and Role_Dealer, in no set order.
	Collection r = new HashSet();
	if (aeRoleFlag == true) {
	    r.add(ROLE_AE);
	}
	if (creditOfficerRoleFlag == true) {
	    r.add(ROLE_CREDIT_OFFICER);
	}
	if (dealerRoleFlag == true) {
	    r.add(ROLE_DEALER);
	}
	if (customerRoleFlag == true) {
	    r.add(ROLE_CUSTOMER);
	}
	return r;
    }

    public void setAeRoleFlag(boolean aeRoleFlag) {
	this.aeRoleFlag = aeRoleFlag;
    }

    public boolean getAeRoleFlag() {
	return aeRoleFlag;
    }

    public void setCreditOfficerRoleFlag(boolean creditOfficerRoleFlag) {
	this.creditOfficerRoleFlag = creditOfficerRoleFlag;
    }

    public boolean getCreditOfficerRoleFlag() {
	return creditOfficerRoleFlag;
    }

    public void setCustomerRoleFlag(boolean customerRoleFlag) {
	this.customerRoleFlag = customerRoleFlag;
    }

    public boolean getCustomerRoleFlag() {
	return customerRoleFlag;
    }

    public void setDealerRoleFlag(boolean dealerRoleFlag) {
	this.dealerRoleFlag = dealerRoleFlag;
    }

    public boolean getDealerRoleFlag() {
	return dealerRoleFlag;
    }

    public void setDynamicPortfolioFlag(boolean dynamicPortfolioFlag) {
	this.dynamicPortfolioFlag = dynamicPortfolioFlag;
    }

    public boolean getDynamicPortfolioFlag() {
	return dynamicPortfolioFlag;
    }

    public void setRejectReason(String rejectReason) {
	this.rejectReason = rejectReason;
    }

    public String getRejectReason() {
	return rejectReason;
    }

    public void setSuccessFlag(boolean successFlag) {
	this.successFlag = successFlag;
    }

    public boolean getSuccessFlag() {
	return successFlag;
    }

    public void setUserId(String userId) {
	this.userId = userId;
    }

    public String getUserId() {
	return userId;
    }

    public void setOverridingCreditOfficerGroup(String overridingCreditOfficerGroup) {
	this.overridingCreditOfficerGroup = overridingCreditOfficerGroup;	
    }

    public String getOverridingCreditOfficerGroup() {
	return overridingCreditOfficerGroup;
    }

    public void addSubordinateCreditOfficerGroups(String creditOfficerGroup) {
	this.subordinateCreditOfficerGroups.add(creditOfficerGroup);
    }

    public String toString() {
	StringBuffer buf = new StringBuffer();
	buf.append("User { ");
	buf.append("userId=");
	buf.append(userId);
	buf.append(", ");
	buf.append("aeRoleFlag=");
	buf.append(aeRoleFlag);
	buf.append(", ");
	buf.append("creditOfficerRoleFlag=");
	buf.append(creditOfficerRoleFlag);
	buf.append(", ");
	buf.append("customerRoleFlag=");
	buf.append(customerRoleFlag);
	buf.append(", ");
	buf.append("dealerRoleFlag=");
	buf.append(dealerRoleFlag);
	buf.append(", ");
	buf.append("dynamicPortfolioFlag=");
	buf.append(dynamicPortfolioFlag);
	buf.append(", ");
	buf.append("rejectReason=");
	buf.append(rejectReason);
	buf.append(", ");
	buf.append("successFlag=");
	buf.append(successFlag);
	buf.append(", ");
	buf.append("subordinateCreditOfficerGroups=");
	buf.append(subordinateCreditOfficerGroups);
	buf.append(" }");
	return buf.toString();
    }

    public Object clone() {
	try {
	    User u = (User)super.clone();
	    // The superclass copy would share this set with the original, so adding a group to the
	    // clone would change both; strings and booleans need no copy.
	    u.subordinateCreditOfficerGroups = new LinkedHashSet(subordinateCreditOfficerGroups);
	    return u;
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return null;
    }

    public int hashCode() {
	// A null id hashes to a fixed 1, which stays consistent with equals because a null-id user
	// never equals another instance.
	if (userId == null) {
	    return 1;
	} else {
	    return userId.hashCode();
	}
    }

    public boolean equals(Object obj) {
	if (obj == this) {
	    return true;
	}
	if (obj == null) {
	    return false;
	}
	if (obj instanceof User) {
	    User u = (User)obj;
	    // Users with id "u1" are equal whatever their flags, while two users whose ids are both
	    // null are equal only when they are the same object.
	    if ((userId != null) && (u.userId != null)) {
		return userId.equals(u.userId);
	    }
	}
	return false;
    }

    public int compareTo(Object obj) {
	User u = (User)obj;
	// Uses the default-locale Collator rather than String.compareTo, so order follows locale
	// rules; a non-User argument throws ClassCastException.
	return Collator.getInstance().compare(userId, u.userId);
    }

}
