package com.belnenia.mtss.terminal.states;

import java.util.EventObject;

/**
 * This event class represent the sequence number event
 * 
 *
 */
public class MessageSequenceNumberEvent extends EventObject
{
   /**
    * The type starts at 0 until setType is called, and 0 matches neither constant.
    */
   public static final int EXPECTED_SEQ= 1;
   public static final int MSG_SEQ= 2;
   
   // the type of message sequence event
   private int type;

   // the old value of the sequence number
   private long oldValue= -1;
   
   // the new value of the sequence number
   private long newValue= -1;
   
   /**
    * Construct the sequence number event
    */
   public MessageSequenceNumberEvent(TerminalStateSequence source)
   {
      // The source must not be null, since EventObject rejects it. Both sequence values stay -1
      // until set, so -1 means the value was not supplied.
      super(source);      
   }
   
   /**
    * Set the type of the sequence number event
    * @param type the type of the sequence number event
    */
   public void setType(int type)
   {
      this.type= type;
   }
   
   /**
    * Set the old value of the sequence number
    * @param oldValue the old value of the sequence number
    */
   public void setOldValue(long oldValue)
   {
      this.oldValue= oldValue;
   }
   
   /**
    * Set the new value of the sequence number
    * @param newValue the new value of the sequence number
    */
   public void setNewValue(long newValue)
   {
      this.newValue= newValue;
   }

   /**
    * Return the type of sequence number event
    * @return the type of sequence number event
    */
   public int getType()
   {
      return type;
   }
   
   /**
    * Return the old value of the sequence number
    * @return the old value of the sequence number
    */
   public long getOldValue()
   {
      return oldValue;
   }

   /**
    * Return the new value of the sequence number
    * @return the new value of the sequence number
    */
   public long getNewValue()
   {
      return newValue;
   }
   
   /**
    * The type is printed as its number, for example 1 for EXPECTED_SEQ.
    */
   public String toString()
   {
      StringBuffer buf= new StringBuffer();
      buf.append("MessageSequenceNumberEvent { type=");
      buf.append(type);
      buf.append(", oldValue=");
      buf.append(oldValue);
      buf.append(", newValue=");
      buf.append(newValue);
      buf.append(" }");      
      return buf.toString();
   }
}
