/*
 * Sends a request-cancel command built from a session descriptor and records the reply. On entry
 * the RequestCancelDescriptor under RequestCancelSequence.DESCRIPTOR is copied onto a new
 * CommandRequestCancel, which is sent on the session's message channel and stored under CRC.
 * RequestCancelSequence appends ReplyCondition as this state's terminate condition, so only input
 * whose message is a USMOrderRequest ends the wait; acceptInput then saves that message under
 * UOREQ. The descriptor and channel must already be in the session, since entry throws
 * TerminalRuntimeException when the descriptor is missing or the copy or send fails.
 */
package com.belnenia.mtss.terminal.states.order;

import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.comm.msg.CommandRequestCancel;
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
 * State for issuing a CRC and waiting for UOREQ
 * in an RequestCancelSequence.
 *
 */
public class RequestCancelState
        extends StateBase
        implements StateListener {

    //Static Variables
    //----------------------------------------------------------------------
    /**
     * The <code>StateSession</code> attribute which stores the
     * <code>CommandRequestCancel</code> object.
     */
    public static final String CRC = "RequestCancelState_CRC";

    /**
     * The <code>StateSession</code> attribute which stores the
     * "received" <code>USMOrderRequest</code> object.
     */
    public static final String UOREQ = "RequestCancelState_UOREQ";


    //Constructor
    //----------------------------------------------------------------------
    /**
     * Constructor
     */
    public RequestCancelState() {
       // The state listens to itself so that entering it triggers stateEntered, which builds and
       // sends the CRC.
       super.addStateListener(this);
    }

    //StateListener Implementation
    //----------------------------------------------------------------------
    /**
     * @see StateListener#stateEntered
     */
    public void stateEntered(StateEvent e) {
        TerminalLog.info("Entered RequestCancelState");

        TerminalLog.info("RequestCancelState: sent CRC");
        
        StateSession session = e.getStateSession();

        CommandRequestCancel crc = new CommandRequestCancel();


        //dereference request cancel descriptor
        RequestCancelDescriptor desc =
            (RequestCancelDescriptor)
                session.getAttribute(RequestCancelSequence.DESCRIPTOR);

        // Failing here keeps an unfilled CRC from being sent when the descriptor was never put in
        // the session.
        if (desc == null) {
            throw new TerminalRuntimeException("unable to find the "
                    + "request cancel descriptor");
        }

        //copy descriptor values into crc
        try {
            // Copies readable descriptor properties onto same-named writable command properties
            // without conversion; the long values requestReferenceNum and messageSequenceNum, for
            // example, transfer only where the command declares matching long properties, and a
            // type mismatch throws here.
            PropertyUtils.copyProperties(crc, desc);
        } catch (Exception copyException) {
            throw new TerminalRuntimeException("unable to copy the "
                    + "request cancelr descriptor attributes", copyException);
        }

        //deref chan
        MTSSMessageChannel channel =
                (MTSSMessageChannel)
                    session.getAttribute(
                        TerminalStateSessionKey.MESSAGE_CHANNEL);

        //send crc
        try {
            // If the session holds no channel the failure occurs inside this try and is wrapped as
            // a send failure.
            channel.sendMessage(crc);

            //set crc
            session.setAttribute(
                RequestCancelState.CRC, crc);
        } catch (Exception sendException) {
            // CRC is written only after the send returns, so a failed send leaves that attribute
            // as it was.
            throw new TerminalRuntimeException("unable to send CRC",
                sendException);
        }

    }

    /**
     * @see StateListener#stateExited
     */
    public void stateExited(StateEvent e) {
        TerminalLog.info("Left RequestCancelState");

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

        // The unchecked cast depends on ReplyCondition having matched, which guarantees a
        // USMOrderRequest; matchedCondition is not inspected.
        USMOrderRequest uoreq =
                (USMOrderRequest)
                    input.getAttribute(
                        TerminalStateInputKey.MTSS_MESSAGE);


        //store the received order request
        session.setAttribute(RequestCancelState.UOREQ, uoreq);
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

            // Returns false for a null attribute or any other message type, so such input does not
            // end the sequence.
            if (obj instanceof USMOrderRequest) {
                return true;
            }

            return false;
        }
    }
}
