/*
 * Sends an order-input command built from a session descriptor and records the message that
 * answers it. On entry the state reads the InputOrderDescriptor from the session, copies its bean
 * properties onto a new CommandOrderInput, sends it on the session's message channel and stores
 * the sent command under COI. The nested ReplyCondition matches input carrying a USMOrderRequest,
 * and acceptInput then stores that message under UOREQ. The descriptor and channel must be in the
 * session before the state is entered.
 */
package com.belnenia.mtss.terminal.states.order;

import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.comm.msg.CommandOrderInput;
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
 * State for issuing a COI and waiting for UOREQ
 * in an InputOrderSequence.
 *
 */
public class InputOrderState
        extends StateBase
        implements StateListener {

    //Static Variables
    //----------------------------------------------------------------------
    /**
     * The <code>StateSession</code> attribute which stores the
     * <code>CommandOrderInput</code> object.
     */
    public static final String COI = "InputOrderState_COI";

    /**
     * The <code>StateSession</code> attribute which stores the
     * "received" <code>USMOrderRequest</code> object.
     */
    public static final String UOREQ = "InputOrderState_UOREQ";


    //Constructor
    //----------------------------------------------------------------------
    /**
     * Constructor
     */
    public InputOrderState() {
        // Registering itself as a listener is what makes stateEntered and stateExited run on this
        // state's own transitions; without it no COI would ever be sent.
        super.addStateListener(this);
    }

    //StateListener Implementation
    //----------------------------------------------------------------------
    /**
     * @see StateListener#stateEntered
     */
    public void stateEntered(StateEvent e) {
        TerminalLog.info("Entered InputOrderState");

        TerminalLog.info("InputOrderState: sent COI");
        
        StateSession session = e.getStateSession();

        CommandOrderInput coi = new CommandOrderInput();


        //dereference input order descriptor
        InputOrderDescriptor desc =
            (InputOrderDescriptor)
                session.getAttribute(InputOrderSequence.ORDER_DESCRIPTOR);

        // A missing descriptor aborts entry before anything is built or sent, so the COI attribute
        // is not written.
        if (desc == null) {
            throw new TerminalRuntimeException("unable to find the "
                    + "input order descriptor");
        }

        //copy descriptor values into coi
        try {
            // Copies each descriptor property that is readable there and writable on the command,
            // without type conversion; a same-named property whose types differ makes this throw,
            // which is rethrown below.
            PropertyUtils.copyProperties(coi, desc);
        } catch (Exception copyException) {
            throw new TerminalRuntimeException("unable to copy the "
                    + "input order descriptor attributes", copyException);
        }

        //deref chan
        MTSSMessageChannel channel =
                (MTSSMessageChannel)
                    session.getAttribute(
                        TerminalStateSessionKey.MESSAGE_CHANNEL);

        //send coi
        try {
            // A channel absent from the session fails here inside the try, so it surfaces as the
            // same wrapped send failure.
            channel.sendMessage(coi);

            //set coi
            session.setAttribute(
                InputOrderState.COI, coi);
        } catch (Exception sendException) {
            // COI is stored only after sendMessage returns, so on this path the attribute keeps
            // whatever it held before entry.
            throw new TerminalRuntimeException("unable to send COI",
                sendException);
        }


    }

    /**
     * @see StateListener#stateExited
     */
    public void stateExited(StateEvent e) {
        TerminalLog.info("Left InputOrderState");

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

        // The cast relies on the matched condition having admitted only a USMOrderRequest, as
        // ReplyCondition does; matchedCondition is not checked, so a condition accepting other
        // message types would make this cast throw.
        USMOrderRequest uoreq =
                (USMOrderRequest)
                    input.getAttribute(
                        TerminalStateInputKey.MTSS_MESSAGE);


        //store the received order request
        session.setAttribute(InputOrderState.UOREQ, uoreq);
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

            // A missing message attribute is null and fails instanceof, so input without a message
            // never matches.
            if (obj instanceof USMOrderRequest) {
                return true;
            }

            return false;
        }
    }
}
