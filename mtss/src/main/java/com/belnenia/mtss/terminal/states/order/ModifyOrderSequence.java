package com.belnenia.mtss.terminal.states.order;

import com.belnenia.mtss.terminal.states.TerminalStateSequence;

/**
 * Modify order sequence. Issues a COM and
 * waits for a USMOrderRequest response.
 *
 */
public class ModifyOrderSequence
        extends TerminalStateSequence {

    //Static Variables
    //----------------------------------------------------------------------
    /**
     * State sequence name.
     */
    public static final String NAME = "ModifyOrderSequence";

    /**
     * The <code>StateSession</code> attribute which stores the
     * <code>ModifyOrderDescriptor</code> object.
     */
    public static final String ORDER_DESCRIPTOR = 
        ModifyOrderSequence.NAME + "_ORDER_DESCRIPTOR";


    //Constructor
    //----------------------------------------------------------------------
    /**
     * Constructor.
     */
    public ModifyOrderSequence() {
        // ORDER_DESCRIPTOR is built from this NAME, giving the session key
        // "ModifyOrderSequence_ORDER_DESCRIPTOR". Renaming NAME changes that key.
        super(ModifyOrderSequence.NAME);

        ModifyOrderState startState = new ModifyOrderState();
        // The reply condition is attached before the state becomes the start state.
        startState.appendTerminate(new ModifyOrderState.ReplyCondition());

        super.setStartState(startState);
    }
}
