package com.belnenia.mtss.terminal.states.publicinfo;

import com.belnenia.mtss.terminal.states.TerminalStateSequence;

/**
 * 
 * Low level logon sequence. Issues a CLLL and
 * waits for a ReplyLowLevelLogon response.
 * 
 */
public class LowLevelLogonSequence extends TerminalStateSequence {
	/**
	 * These attributes in state session hold the terminal's address and software version.
	 */
	public static final String IP_ADDRESS		= "LowLevelLogonSequence_IP_ADDRESS";
	public static final String MAC_ADDRESS		= "LowLevelLogonSequence_MAC_ADDRESS";
	public static final String SOFTWARE_VERSION	= "LowLevelLogonSequence_SOFTWARE_VERSION";
	
	public static final String NAME = "LowLevelLogonSequence";
	
	public LowLevelLogonSequence() {
		super(NAME);
		
		// The only state of this sequence. The sequence ends on the first ReplyLowLevelLogon,
		// which the appended condition accepts.
		LowLevelLogonState s1 = new LowLevelLogonState();
		s1.appendTerminate(new LowLevelLogonState.ReplyCondition());
		super.setStartState(s1);
	}
}
