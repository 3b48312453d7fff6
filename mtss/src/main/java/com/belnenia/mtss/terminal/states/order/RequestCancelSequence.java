package com.belnenia.mtss.terminal.states.order;

import com.belnenia.mtss.terminal.states.TerminalStateSequence;

/**
 * Request cancel sequence. Issues a CRC and
 * waits for a USMOrderRequest response.
 *
 */
public class RequestCancelSequence
        extends TerminalStateSequence {

    //Static Variables
    //----------------------------------------------------------------------
    /**
     * State sequence name.
     */
    public static final String NAME = "RequestCancelSequence";

    /**
     * The <code>StateSession</code> attribute which stores the
     * <code>RequestCancelDescriptor</code> object.
     */
    public static final String DESCRIPTOR =
        RequestCancelSequence.NAME + "_DESCRIPTOR";


    //Constructor
    //----------------------------------------------------------------------
    /**
     * Constructor.
     */
    public RequestCancelSequence() {
        // DESCRIPTOR is built from this NAME, giving "RequestCancelSequence_DESCRIPTOR". This
        // suffix differs from the "_ORDER_DESCRIPTOR" used by ModifyOrderSequence.
        super(RequestCancelSequence.NAME);

        RequestCancelState startState = new RequestCancelState();
        // The reply condition is appended before the state is installed as the start state.
        startState.appendTerminate(new RequestCancelState.ReplyCondition());

        super.setStartState(startState);
    }
}
