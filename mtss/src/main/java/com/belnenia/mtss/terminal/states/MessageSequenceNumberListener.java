package com.belnenia.mtss.terminal.states;

import java.util.EventListener;

/**
 * This Listener can listen to the expected response sequence 
 * number and the next message sequence number
 * 
 *
 */
public interface MessageSequenceNumberListener extends EventListener
{
   /**
    * Called if the expected response sequence number is changed
    * @param e the MessageSequenceNumberEvent
    */
   public void expectedResponseSequenceNumberChanged(
      MessageSequenceNumberEvent e);
   
   /**
    * Called if the next message sequence number is changed
    * @param e the MessageSequenceNumberEvent
    */
   public void nextMessageSequenceNumberChanged(
      MessageSequenceNumberEvent e);
}
