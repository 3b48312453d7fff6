package com.belnenia.mtss.terminal.states;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessage;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageChannel;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageListener;
import com.belnenia.mtss.terminal.comm.msg.MessageConversionException;
import com.belnenia.mtss.terminal.fsm.PropagatedStateInput;
import com.belnenia.mtss.terminal.fsm.StartStateInput;
import com.belnenia.mtss.terminal.fsm.State;
import com.belnenia.mtss.terminal.fsm.StateInput;
import com.belnenia.mtss.terminal.fsm.StateMachineBase;
import com.belnenia.mtss.terminal.fsm.StateSession;
import com.belnenia.mtss.terminal.fsm.StateSessionEvent;
import com.belnenia.mtss.terminal.fsm.StateSessionListener;
import com.belnenia.mtss.terminal.states.beans.User;
import com.belnenia.mtss.terminal.states.beans.UserStore;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * This class represent the sequence of MTSS State
 * 
 *
 */
public class TerminalStateSequence extends StateMachineBase
{
   private static Logger logger = LoggerFactory.instance().getLogger(TerminalStateSequence.class);
   
   private UserStore userStore;

   // the MTSS message channel
   private MTSSMessageChannel messageChannel;

   /**
    * A LinkedHashSet ignores duplicate listeners and notifies them in registration order.
    */
   private Collection seqNumListeners;

   /**
    * Construct the TerminalStateSequence with the given
    * name
    * @param name the name of the state machine
    */
   public TerminalStateSequence(String name)
   {
      // The channel stays null until setMessageChannel is called, and createSession then fails in
      // SequencedMsgChannel. Set it before start.
      super(name);
      seqNumListeners= new LinkedHashSet();
   }

   /**
    * Construct the TerminalStateSequence with a start state 
    * @param name the name fo the state machine
    * @param startState the start state
    * @param c the MTSS message channel
    */
   public TerminalStateSequence(
      String name, State startState, 
      MTSSMessageChannel c)
   {
      super(name, startState);
      seqNumListeners= new LinkedHashSet();
      messageChannel= c;
   }

   public void setUserStore(UserStore userStore)
   {
      this.userStore = userStore;
   }
   
   /**
    * Set the MTSS message channel
    * @param c the channel set set
    */
   public void setMessageChannel(MTSSMessageChannel c)
   {
      messageChannel= c;
   }

   /**
    * Add a MessageSequenceNumberEvent listener
    * @param l the MessageSequenceNumberEvent listener
    */
   public void addMessageSequenceNumberListener(
      MessageSequenceNumberListener l)
   {
      seqNumListeners.add(l);
   }

   /**
    * Remove a MessageSequenceNumberEvent listener
    * @param l the MessageSequenceNumberEvent listener
    */
   public void removeMessageSequenceNumberListener(
      MessageSequenceNumberListener l)
   {
      seqNumListeners.remove(l);
   }

   /**
    * Return a Collection of Longs, each Long represent the Expected
    * Response Sequence Number of the StateSession.  If no any of the
    * StateSession is expecting any responses, return empty Collection.
    * 
    * @return the Collection of Longs of the Expected
    * Response Sequence Number of this StateSequence
    */
   public Collection getExpectingResponseSequenceNumber()
   {
      // Sessions that share an expected number are reported once.
      Collection result= new LinkedHashSet();

      Collection sessions= super.getSessions();

      for( Iterator it= sessions.iterator(); it.hasNext();)
      {
         StateSession s= (StateSession) it.next();

         Long l= (Long) s.getAttribute(
            TerminalStateSessionKey.EXPECTED_RESPONSE_SEQ);

         if(l != null)
         {
            result.add(l);
         }
      }

      return result;
   }

   /**
    * Each session gets its own wrapper, bound to that session, over the shared channel.
    */
   protected StateSession createSession(StartStateInput input)
   {
      StateSession session= super.createSession(input);

      // chain up the message channel
      MTSSMessageChannel seqChannel=
         new SequencedMsgChannel(session, this.messageChannel);

      session.setAttribute(
         TerminalStateSessionKey.MESSAGE_CHANNEL, seqChannel);

      return session;
   }

   /**
    * Process the received response MTSS message 
    * @param msg the received MTSS response message
    * @return the processed state session
    */
   public StateSession receiveResponseMessage(MTSSMessage msg)
   {
      StateInput input= new StateInput();
      input.setAttribute(
         TerminalStateInputKey.MTSS_MESSAGE, msg);

      // subject to the response sequence number match

      Long responseSeq= new Long(msg.getResponseSequenceNum());

      if(responseSeq <= 0)
      {
         throw new IllegalArgumentException(
            "Not a response MTSS Message, response sequence number="
               + responseSeq);
      }

      Collection selected= super.getSessions();

      for(Iterator it= selected.iterator(); it.hasNext();)
      {
         StateSession s= (StateSession) it.next();

         Long expected= (Long)
            s.getAttribute(
               TerminalStateSessionKey.EXPECTED_RESPONSE_SEQ);

         // Long.equals(null) is false, so sessions not waiting for a response are dropped.
         if(! responseSeq.equals(expected))
         {
            // remove from the selected list if the sequence does not match
            it.remove();
         }
      }

      return input(input, selected);
   }

   /**
    * Process the received unsolicited MTSS message
    * @param msg the received unsolicited MTSS message
    * @return the processed state session
    */
   public StateSession receiveUSM(MTSSMessage msg)
   {
      StateInput input= new StateInput();
      input.setAttribute(
         TerminalStateInputKey.MTSS_MESSAGE, msg);

      // subject to no response sequence number required

      Collection selected= super.getSessions();

      for(Iterator it= selected.iterator(); it.hasNext();)
      {
         StateSession s= (StateSession) it.next();

         Long expected= (Long)
            s.getAttribute(
               TerminalStateSessionKey.EXPECTED_RESPONSE_SEQ);

         if( expected != null && expected > 0)
         {
            // remove if the sequence number is expected
            it.remove();
         }
      }

      return input(input, selected);
   }

   private void fireSequenceNumberEvent(MessageSequenceNumberEvent e)
   {
      switch(e.getType())
      {
         case MessageSequenceNumberEvent.EXPECTED_SEQ:
            for(Iterator it= seqNumListeners.iterator(); it.hasNext();)
            {
               MessageSequenceNumberListener l=
                  (MessageSequenceNumberListener) it.next();
               l.expectedResponseSequenceNumberChanged(e);
            }
            break;
         case MessageSequenceNumberEvent.MSG_SEQ:
            for(Iterator it= seqNumListeners.iterator(); it.hasNext();)
            {
               MessageSequenceNumberListener l=
                  (MessageSequenceNumberListener) it.next();
               l.nextMessageSequenceNumberChanged(e);
            }
            break;
         default:
            throw new IllegalArgumentException(
               "unrecognized MessageSequenceNumberEvent type :"
               + e.getType());
      }
   }

   /**
    * Delegates to the real channel. On send it stamps the response number and records which reply
    * the session now waits for. It also tracks the sequence number of the last message the session
    * received.
    */
   class SequencedMsgChannel implements MTSSMessageChannel, StateSessionListener
   {
      private MTSSMessageChannel real;

      private StateSession session;

      public SequencedMsgChannel(
         StateSession session, MTSSMessageChannel real)
      {
         if(real == null)
         {
            throw new IllegalArgumentException(
               "Real MTSSMessageChannel cannot be null");
         }

         this.real= real;

         this.session= session;

         session.addSessionListener(this);
      }

      public void addMTSSMessageListener(MTSSMessageListener l)
      {
         real.addMTSSMessageListener(l);
      }

      public void removeMTSSMessageListener(MTSSMessageListener l)
      {
         real.removeMTSSMessageListener(l);
      }

      public void stageMessages(String[] msgIds)
      {
         real.stageMessages(msgIds);
      }

      public void unstageMessages(String[] msgIds)
      {
         real.unstageMessages(msgIds);
      }

      /**
       * Example: the session received message 12 and now sends message 20. The outgoing message
       * carries response number 12, and the session then expects a reply whose response number is
       * 20.
       */
      public void sendMessage(MTSSMessage msg)
         throws MessageConversionException
      {
         // set the latest response in the message
         Long respSeq= (Long) session.getAttribute(
            TerminalStateSessionKey.NEXT_RESPONSE_SEQ);
         if(respSeq != null)
         {
            msg.setResponseSequenceNum(respSeq.longValue());
         }

         // remember the expected response sequence number
         long msgSeq= msg.getMessageSequenceNum();

         Long oldValue= (Long) session.getAttribute(
            TerminalStateSessionKey.EXPECTED_RESPONSE_SEQ);

         // Recorded before the real send, so the expectation is already in place if the reply
         // arrives during that call.
         session.setAttribute(
            TerminalStateSessionKey.EXPECTED_RESPONSE_SEQ,
            new Long(msgSeq));

         MessageSequenceNumberEvent e=
            new MessageSequenceNumberEvent(TerminalStateSequence.this);
         e.setNewValue(msgSeq);
         // The old value is filled in only when an earlier expectation existed.
         if(oldValue != null)
         {
            e.setOldValue(oldValue.longValue());
         }
         e.setType(MessageSequenceNumberEvent.EXPECTED_SEQ);
         fireSequenceNumberEvent(e);
         
         if(userStore != null)
         {
            logger.info("---------------> " + userStore.getAll());
            Collection users = userStore.getAll().values();
            Iterator itr = users.iterator();
            
            while(itr.hasNext())
            {
               User u = (User) itr.next();
               msg.setUserId(u.getUserId());
               logger.info("---------------> user id : " + u.getUserId());
            }
            logger.info("----> change expected response seq: " + msgSeq);            
            logger.info("" + session.isTerminated());
         }
         else
         {
            logger.info("----> +++++++++++++++++++++++++++++: user store is null, no userid insert to header ++++++++++++++++++++++");   
         }

         // send the message through 'real' message channel
         real.sendMessage(msg);
      }

      /**
       * Both additions and changes of LAST_INPUT update the response number. Removals are ignored,
       * so the last value is kept.
       */
      public void sessionAttributeChanged(StateSessionEvent e)
      {
         // the attribute value is changed, changed the next response
         // sequence number if the attr is the received message
         modifyNextResponse(e);
      }

      public void sessionAttributeRemoved(StateSessionEvent e)
      {
      }

      public void sessionAttributeAdded(StateSessionEvent e)
      {
         // modify the next response sequence number
         modifyNextResponse(e);
      }

      private void modifyNextResponse(StateSessionEvent e)
      {
         // Every non-propagated input that reaches a session through StateBase.accept must carry
         // an MTSS message, or this throws.
         if(e.getAttribute().equals(StateSession.LAST_INPUT))
         {
            // get the last input
            StateInput input= (StateInput)
               session.getAttribute(StateSession.LAST_INPUT);

            if(input == null)
            {
               throw new IllegalStateException(
                  "unable to find the state input");
            }

            // Propagated inputs reuse the original message, so the number stays unchanged.
            if(input instanceof PropagatedStateInput)
            {
               // if the input is propagated input, don't change
               // leave it alone
               return;
            }

            // get the last received message
            MTSSMessage msg= (MTSSMessage)
               input.getAttribute(TerminalStateInputKey.MTSS_MESSAGE);
            if(msg == null)
            {
               throw new IllegalStateException(
                  "unable to find the mtss message object");
            }

            Long oldValue= (Long) session.getAttribute(
               TerminalStateSessionKey.NEXT_RESPONSE_SEQ);

            // update the next response sequence number
            session.setAttribute(
               TerminalStateSessionKey.NEXT_RESPONSE_SEQ,
               new Long(msg.getMessageSequenceNum()));

            MessageSequenceNumberEvent ev=
               new MessageSequenceNumberEvent(TerminalStateSequence.this);
            ev.setNewValue(msg.getMessageSequenceNum());
            if(oldValue != null)
            {
               ev.setOldValue(oldValue.longValue());
            }
            ev.setType(MessageSequenceNumberEvent.MSG_SEQ);
            fireSequenceNumberEvent(ev);
         }
      }
   }
}
