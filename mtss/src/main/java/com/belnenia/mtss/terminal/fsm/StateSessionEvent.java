package com.belnenia.mtss.terminal.fsm;

import java.util.EventObject;

/**
 * This event is to indicate state session event
 * 
 *
 */
public class StateSessionEvent extends EventObject
{
   /** Indicate the event is a attribute add event */   
   public static final int ADDED= 0;
   
   /** Indicate the event is a attribute remove event */
   public static final int REMOVED= 1;
   
   /** Indicate the event is a attribute change event */
   public static final int CHANGED= 2;
   
   // the attribute key
   protected String attribute;
   
   // the new value of the attribute
   protected Object newValue;

   // the old value of the attribute
   protected Object oldValue;
   
   // the type of the event
   protected int type;
   
   /**
    * Construct state session event
    * @param src the StateSession which the event occurs
    * @param attribute the attribute key
    * @param type the type of the event  
    */
   public StateSessionEvent( 
      StateSession src, String attribute, int type)
   {
      // EventObject throws IllegalArgumentException for a null source, so every event needs a
      // session.
      super(src);
      this.attribute= attribute;
      this.type= type;
      // Both values stay null until the setters are called. StateSession sets both before firing,
      // so a null old value on REMOVED never happens from there.
      newValue= null;
   }

   /**
    * Return the source StateSession
    * @return the source StateSession
    */
   public StateSession getStateSession()
   {
      return (StateSession) super.getSource();
   }

   /**
    * Return the type of the event
    * @return the type of the event
    */
   public int getType()
   {
      return type;
   }

   /**
    * Return the attribute key
    * @return the attribute key
    */
   public String getAttribute()
   {
      return attribute;
   }
   
   /**
    * Set the new attribute value of the state session
    * 
    * @param newValue the new attribute value of the state session
    */
   public void setNewValue(Object newValue)
   {
      this.newValue= newValue;
   }
   
   /**
    * Set the old attribute value of the state session before change
    * 
    * @param oldValue the old attribute value of the state session before change
    */
   public void setOldValue(Object oldValue)
   {
      this.oldValue= oldValue;
   }   
   
   /**
    * Return the new attribute value
    * 
    * @return the new attribute value
    */
   public Object getNewValue()
   {
      return newValue;
   }
   
   /**
    * Return the old attribute value
    * 
    * @return the old attribute value
    */
   public Object getOldValue()
   {
      return oldValue;
   }
}
