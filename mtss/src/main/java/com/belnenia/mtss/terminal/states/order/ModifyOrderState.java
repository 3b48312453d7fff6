/*
 * Sends an order-modify command built from a session descriptor and records the reply. On entry
 * the ModifyOrderDescriptor stored under ModifyOrderSequence.ORDER_DESCRIPTOR is copied property
 * by property onto a new CommandOrderModify, which is sent on the session's channel and kept under
 * COM. ModifyOrderSequence appends ReplyCondition as this state's terminate condition, so the
 * first USMOrderRequest input matches, and acceptInput stores it under UOREQ. Entry fails with
 * TerminalRuntimeException when the descriptor is missing, the copy fails or the send fails.
 */
package com.belnenia.mtss.terminal.states.order;

import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.comm.msg.CommandOrderModify;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageChannel;
import com.belnenia.mtss.terminal.comm.msg.USMOrderRequest;
import com.belnenia.mtss.terminal.fsm.AbstractCondition;
import com.belnenia.mtss.terminal.fsm.Condition;
import com.belnenia.mtss.terminal.fsm.StateBase;
import com.belnenia.mtss.terminal.fsm.StateEvent;
import com.belnenia.mtss.terminal.fsm.StateInput;
import com.belnenia.mtss.terminal.fsm.StateListener;
import com.belnenia.mtss.terminal.fsm.StateSession;
import com.belnenia.mtss.terminal.log.TerminalLog;
import com.belnenia.mtss.terminal.states.TerminalStateInputKey;
import com.belnenia.mtss.terminal.states.TerminalStateSessionKey;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * State for issuing a COM and waiting for UOREQ
 * in an ModifyOrderSequence.
 *
 */
public class ModifyOrderState
        extends StateBase
        implements StateListener {

    //Static Variables
    //----------------------------------------------------------------------
    /**
     * The <code>StateSession</code> attribute which stores the
     * <code>CommandOrderModify</code> object.
     */
    public static final String COM = "ModifyOrderState_COM";

    /**
     * The <code>StateSession</code> attribute which stores the
     * "received" <code>USMOrderRequest</code> object.
     */
    public static final String UOREQ = "ModifyOrderState_UOREQ";


    //Constructor
    //----------------------------------------------------------------------
    /**
     * Constructor
     */
    public ModifyOrderState() {
        // Without this self-registration the entry and exit callbacks below would not fire, and
        // the COM would never be sent.
        super.addStateListener(this);
    }

    //StateListener Implementation
    //----------------------------------------------------------------------
    /**
     * @see StateListener#stateEntered
     */
    public void stateEntered(StateEvent e) {
        TerminalLog.info("Entered ModifyOrderState");

        TerminalLog.info("ModifyOrderState: sent COM");

        StateSession session = e.getStateSession();

        CommandOrderModify com = new CommandOrderModify();

        //dereference modify order descriptor
        ModifyOrderDescriptor desc =
            (ModifyOrderDescriptor)
                session.getAttribute(ModifyOrderSequence.ORDER_DESCRIPTOR);

        // Checked before the command is filled so that a missing descriptor gives a clear error
        // instead of an empty COM being sent.
        if (desc == null) {
            throw new TerminalRuntimeException("unable to find the "
                    + "modify order descriptor");
        }

        //copy descriptor values into com
        try {
            // Only properties readable on the descriptor and writable on the command are copied;
            // for example priceNew, a BigDecimal, reaches the command only if it has a writable
            // BigDecimal priceNew, and a type mismatch throws here.
            PropertyUtils.copyProperties(com, desc);
        } catch (Exception copyException) {
            throw new TerminalRuntimeException("unable to copy the "
                    + "modify order descriptor attributes", copyException);
        }

        //deref chan
        MTSSMessageChannel channel =
                (MTSSMessageChannel)
                    session.getAttribute(
                        TerminalStateSessionKey.MESSAGE_CHANNEL);

        //send com
        try {
            // A null channel throws inside this try and is reported as a send failure.
            channel.sendMessage(com);

            //set com
            session.setAttribute(
                ModifyOrderState.COM, com);
        } catch (Exception sendException) {
            // Because the command is stored only after a successful send, COM never holds a
            // command whose send threw.
            throw new TerminalRuntimeException("unable to send COM",
                sendException);
        }
    }

    /**
     * @see StateListener#stateExited
     */
    public void stateExited(StateEvent e) {
        TerminalLog.info("Left ModifyOrderState");

    }


    //StateBase Implementation
    //----------------------------------------------------------------------
    /**
     * @see StateBase#acceptInput
     */
    protected void acceptInput(
            Condition matchedCondition,
            StateInput input,
            StateSession session) {

        // This unchecked cast is correct only because ReplyCondition, the terminate condition in
        // ModifyOrderSequence, accepts nothing but USMOrderRequest.
        USMOrderRequest uoreq =
                (USMOrderRequest)
                    input.getAttribute(
                        TerminalStateInputKey.MTSS_MESSAGE);

        //store the received order request
        session.setAttribute(ModifyOrderState.UOREQ, uoreq);
    }


    //Nested Classes
    //----------------------------------------------------------------------
    /**
     * Condition which accepts a <code>USMOrderRequest</code>
     * object.
     */
    public static class ReplyCondition
            extends AbstractCondition {

        //AbstractCondition Implementation
        //----------------------------------------------------------------------
        /**
         * @see AbstractCondition#matchCondition(StateInput, StateSession)
         */
        protected boolean matchCondition(StateInput input, StateSession session) {

            Object obj =
                input.getAttribute(
                    TerminalStateInputKey.MTSS_MESSAGE);

            // Null or any other message type returns false and leaves the state waiting.
            if (obj instanceof USMOrderRequest) {
                return true;
            }

            return false;
        }
    }
}
