package com.belnenia.mtss.terminal.fsm;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * This class represent the session state of a particular state machine
 * instance.
 * 
 *
 */
public class StateSession 
{
   /**
    * The key for obtaining the current state in the state machine
    */
   public static final String CURRENT_STATE= 
      "StateSession_CURRENT_STATE";
   
   /**
    * The key for obtaining the last input
    */
   public static final String LAST_INPUT= 
      "StateSession_LAST_INPUT";

   /**
    * The start time of the state session
    */
   public static final String START_TIME= 
      "StateSession_START_TIME";
   
   /**
    * The end time of the state session
    */
   public static final String END_TIME= 
      "StateSession_END_TIME";

   /**
    * The key for obtaining whether to step directly to 
    * another state
    */
   public static final String STEP_TO_NEXT= 
      "StateSession_STEP_TO_NEXT";
   
   // the session attributes
   protected Map attributes;
   
   // collection of registered session listeners
   protected Collection listeners; 
   
   // whether the state session is terminated
   protected boolean terminated; 
   
   /**
    * Construct empty state session
    */
   public StateSession()
   {
      super();
      // Keys are compared by the TreeMap, so a null key throws NullPointerException, while null
      // values are stored. Each single call is synchronized, and toString lists attributes in key
      // order.
      attributes= Collections.synchronizedSortedMap(new TreeMap());
      // Vector keeps registration order, which is the order listeners are notified in.
      listeners= new Vector();
      terminated= false;
   }

   /**
    * Propagate the StateSession to the next state
    */
    public void propagate()
    {
       setAttribute(STEP_TO_NEXT, "true");
    }
    
    /**
     * Is the state session to propagate to the next
     * @return whether the state session will propagate to next
     */
    public boolean isPropagating()
    {
       // Only the exact String "true" counts. Any other value, or no value, means not propagating.
       return "true".equals(getAttribute(STEP_TO_NEXT)); 
    }
    
    /**
     * Clear the propagation setting of this StateSession
     */
    public void clearPropagate()
    {
       removeAttribute(STEP_TO_NEXT);
    }
    
    /**
     * Mark the state session as terminated
     */
    public void markAsTerminated()
    {
       terminated = true;
       /* Set the End Time of the StateSession */
       Date endTime = new Date();
       // The flag is set before END_TIME, so listeners told about END_TIME already see
       // isTerminated() return true.
       this.setAttribute(END_TIME, endTime);
    }
    
    /**
     * Check whether the state session is terminated
     * @return boolean
     */
    public boolean isTerminated()
    {
       return terminated;
    }
   
   /**
    * Set an attribute to the session
    * @param key the key for the attribute
    * @param value the attribute value
    */
   public void setAttribute( 
      String key, Object value) 
   {
      // The previous value is read before the put so the event can carry it.
      Object old= getAttribute(key);
      
      attributes.put(key, value);
      
      // A null value over an existing one fires REMOVED but leaves the key mapped to null. An
      // equal value fires nothing, and null over null fires nothing.
      if(old != null && value == null)
      {
         // attribute removed event
         StateSessionEvent e= 
            new StateSessionEvent(
               this, key, StateSessionEvent.REMOVED);
         e.setOldValue(old);
         e.setNewValue(value);
         fireStateSessionEvent(e);
      }
      else if(old != null && !old.equals(value))
      {
         // attribute changed event
         StateSessionEvent e= 
            new StateSessionEvent(
               this, key, StateSessionEvent.CHANGED);
         e.setOldValue(old);
         e.setNewValue(value);
         fireStateSessionEvent(e);         
      }
      else if(old == null && value != null)
      {
         // attribute added event
         StateSessionEvent e= 
            new StateSessionEvent(
               this, key, StateSessionEvent.ADDED);
         e.setOldValue(old);
         e.setNewValue(value);
         fireStateSessionEvent(e);               
      }
   }

   /**
    * Return the attribute from the session
    * @param key the key for the attribute
    * @return the attribute, null if the attribute 
    * is undefined
    */
   public Object getAttribute(String key)
   {
      return attributes.get(key);
   }
   
   /**
    * Remove the attribute from the session state
    * @param key the key for the attribute
    */
   public void removeAttribute(String key)
   {
      Object old= attributes.remove(key);
      // A missing key, or a key mapped to null, fires no event.
      if(old != null)
      {
         // attribute removed event
         StateSessionEvent e= 
            new StateSessionEvent(
               this, key, StateSessionEvent.REMOVED);
         e.setOldValue(old);
         e.setNewValue(null);
         fireStateSessionEvent(e);         
      }
   }
   
   /**
    * Return a Map of session attributes
    * @return a Map of session attributes
    */
   public Map getAttributes()
   {
      // This is the session's own map, so changes made through it fire no events.
      return attributes;
   }
   
   /**
    * Add a state session listener to this state session
    * @param listener the state session listener
    */
   public void addSessionListener( 
      StateSessionListener listener)
   {
      // contains() uses equals(), so a listener equal to a registered one is ignored.
      if (!listeners.contains(listener))
      {
         // add the listener if not yet registered
         listeners.add(listener);
      }         
   }
   
   /**
    * Remove the state session listener from this state 
    * session
    * @param listener the state session listener
    */
   public void removeSessionListener( 
      StateSessionListener listener)
   {
      listeners.remove(listener);         
   }
   
   /**
    * Fire the state session event to the listeners
    * @param e the StateSessionEvent to fire
    */
   protected void fireStateSessionEvent(StateSessionEvent e)
   {
      // A listener must not add or remove listeners while being notified, or the Vector iterator
      // throws ConcurrentModificationException. An exception from one listener stops the listeners
      // after it.
      switch(e.getType())
      {
         case StateSessionEvent.ADDED:
            for(Iterator it= listeners.iterator(); it.hasNext();)
            {
               StateSessionListener l= 
                  (StateSessionListener) it.next();
               l.sessionAttributeAdded(e);
            }
            break;
         case StateSessionEvent.REMOVED:
            for(Iterator it= listeners.iterator(); it.hasNext();)
            {
               StateSessionListener l= 
                  (StateSessionListener) it.next();
               l.sessionAttributeRemoved(e);
            }
            break;
         case StateSessionEvent.CHANGED:
            for(Iterator it= listeners.iterator(); it.hasNext();)
            {
               StateSessionListener l= 
                  (StateSessionListener) it.next();
               l.sessionAttributeChanged(e);
            }
            break;
         default:
            // Only ADDED, REMOVED and CHANGED are valid, since the event constructor does not
            // check the type.
            throw new IllegalArgumentException(
               "unrecognized StateSessionEvent type: " 
                  + e.getType());
      }
   }
   
   /**
    * Get a String representation of this object
    * @return the String representation of this object
    */
   public String toString()
   {
      StringBuffer buf= new StringBuffer();
      buf.append("StateSession { terminated=");
      buf.append(terminated);
      buf.append(", attributes=");
      buf.append(attributes);
      buf.append(" }");
      return buf.toString();
   }
}
