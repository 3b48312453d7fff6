/*
 * String code sets, each held in a nested class whose public static final fields are compile-time
 * constants, so callers read them as CoreListOfValue.Group.FIELD without creating any instance.
 * Every value equals its own field name except in YesNo. Several values appear in more than one
 * group, such as PENDING, COMPLETED, HOME, BUSINESS, REGISTERED, OTHS and UNKNOWN. A stored string
 * alone therefore does not show which group it came from, and the group must come from context.
 */
package com.belnenia.mtss.core.client.cmn;

public class CoreListOfValue {
	
	/**
	 * This is the only group whose values differ from their field names: the codes are the single
	 * letters "Y" and "N", and String.equals compares them case-sensitively, so "y" matches
	 * neither.
	 */
	public class YesNo
	{
		public static final String YES = "Y";
		public static final String NO = "N";
	}
	
	public class UserStat
	{
		public static final String ACTIVE = "ACTIVE";
		public static final String ISSUE = "ISSUE";
		public static final String TEMP_SUSP = "TEMP_SUSP";
		public static final String PERM_SUSP = "PERM_SUSP";
	}

	public class Lang
	{
		public static final String EN = "EN";
		public static final String ZH_TW = "ZH_TW";
		public static final String ZH_CN = "ZH_CN";
		public static final String OTHS = "OTHS";
	}
	
	/**
	 * Title, Gender and IdTyp each have their own UNKNOWN field, and all three hold the same
	 * string "UNKNOWN".
	 */
	public class Title
	{
		public static final String MR = "MR"; 
		public static final String MS = "MS"; 
		public static final String MI = "MI"; 
		public static final String MRS = "MRS"; 
		public static final String DR = "DR"; 
		public static final String UNKNOWN = "UNKNOWN"; 
	}

	public class Gender
	{
		public static final String M = "M"; 
		public static final String F = "F"; 
		public static final String UNKNOWN = "UNKNOWN"; 
	}
	
	/**
	 * OTHS and UNKNOWN are separate codes with different values, so a check for one does not match
	 * the other.
	 */
	public class IdTyp
	{
		public static final String ID_CARD = "ID_CARD";
		public static final String PASSPORT = "PASSPORT";
		public static final String BR = "BR";
		public static final String CERT_INCOR = "CERT_INCOR";
		public static final String OTHS = "OTHS";
		public static final String UNKNOWN = "UNKNOWN";
	}
	
	public class PhneTyp
	{
		public static final String HOME = "HOME";
		public static final String BUSINESS = "BUSINESS";
		public static final String MOBILE = "MOBILE";
		public static final String PAGER = "PAGER";
		public static final String REGISTERED = "REGISTERED";
	}

	public class NotfLvl
	{
		public static final String CLIENT = "CLIENT";
		public static final String USER = "USER";
		public static final String AP = "AP";
		public static final String TPA = "TPA";
		public static final String ACCOUNT = "ACCOUNT";
	}
	
	public class NotfMtd
	{
		public static final String MAIL = "MAIL";
		public static final String REG_MAIL = "REG_MAIL";
		public static final String BY_COURIER = "BY_COURIER";
		public static final String BY_HAND = "BY_HAND";
		public static final String PICKUP = "PICKUP";
		public static final String EMAIL = "EMAIL";
		public static final String SMS = "SMS";
		public static final String FAX = "FAX";
		public static final String NO_DELIVER = "NO_DELIVER";
	}
	
	public class NotfSch
	{
		public static final String IMMEDIATE = "IMMEDIATE";
		public static final String BATCH = "BATCH";
	}
	
	/**
	 * The failure code here is "FAILED", while ActyLogStat uses "FAIL", so a status string from
	 * one group does not equal the matching code of the other.
	 */
	public class NotfStat
	{
		public static final String PENDING = "PENDING";
		public static final String FAILED = "FAILED";
		public static final String COMPLETED = "COMPLETED";
	}
	
	/**
	 * Only two codes exist here, and COMPLETED has the same value as NotfStat.COMPLETED and
	 * DatSyncStat.COMPLETED.
	 */
	public class ActyLogStat
	{
		public static final String FAIL = "FAIL";
		public static final String COMPLETED = "COMPLETED"; 
	}
	
	public class ReqStat
	{
		public static final String RECEIVED = "RECEIVED";
		public static final String PENDING = "PENDING";
		public static final String APPROVED = "APPROVED";
		public static final String REJECTED = "REJECTED";
	}
	
	public class AddrTyp
	{
		public static final String HOME = "HOME";
		public static final String BUSINESS = "BUSINESS";
		public static final String REGISTERED = "REGISTERED";
		public static final String MAILING = "MAILING";
	}
	
	public class ApplnCde
	{
		public static final String CCIS = "CCIS";
	}
	
	/**
	 * PENDING has the same value as ReqStat.PENDING, NotfStat.PENDING and DatSyncStat.PENDING.
	 */
	public class RecStat
	{
		public static final String DRAFT = "DRAFT";
		public static final String PENDING = "PENDING";
		public static final String NONE = "NONE";
	}
	
	/**
	 * Each value is the one-letter field name itself.
	 */
	public class RecActn
	{
		public static final String I = "I";
		public static final String D = "D";
		public static final String U = "U";
	}
	
	public class WkflwRole
	{
		public static final String CHECKER = "CHECKER";
		public static final String MAKER = "MAKER";
		public static final String SUBMITTER = "SUBMITTER";
	}
	
	public class MartialStat
	{
		public static final String SINGLE = "SINGLE";
		public static final String MARRIED = "MARRIED";
	}
	
	public class WkflwActn
	{
		public static final String APPROVE = "APPROVE";
		public static final String REJECT = "REJECT";
		public static final String RETURN = "RETURN";
		public static final String SUBMIT = "SUBMIT";
	}
	
	public class BatStat
	{
		public static final String OPEN = "OPEN";
		public static final String CLOSED = "CLOSED";
	}
	
	/**
	 * Each value is the one-letter field name itself, with no other mapping.
	 */
	public class FnctnTyp
	{
		public static final String G = "G";
		public static final String F = "F";
		public static final String T = "T";
		public static final String A = "A";
	}
	
	public class SysEvnt
	{
		public static final String DAYENDSTRT = "DAYENDSTRT";
		public static final String DAYENDCMPL = "DAYENDCMPL";
	}
	/**
	 * Four codes whose values equal their field names; PENDING and COMPLETED have the same strings
	 * as in other groups.
	 */
	public class DatSyncStat
	{
		public static final String PENDING = "PENDING";
		public static final String EXECUTING = "EXECUTING";
		public static final String COMPLETED = "COMPLETED";
		public static final String ERROR = "ERROR";
	}
}
