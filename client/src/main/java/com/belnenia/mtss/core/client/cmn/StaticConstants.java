/*
 * Two groups of string codes whose values equal their field names; STMT appears in both groups
 * with the same string.
 */
package com.belnenia.mtss.core.client.cmn;

public class StaticConstants {
	
	public class EntyRoleAccRight
	{				
		public static final String STMT = "STMT";
		public static final String TRADE = "TRADE";
		public static final String FUND_WITHDRAW = "FUND_WITHDRAW";
		public static final String FUND_TRANSFER = "FUND_TRANSFER";
	}
	
	public class NotfItemCde
	{
		/**
		 * This code is equal to EntyRoleAccRight.STMT, so only context tells the two apart.
		 */
		public static final String STMT = "STMT";
		public static final String PRMT = "PRMT";
		public static final String GENRL = "GENRL";
	}
}
