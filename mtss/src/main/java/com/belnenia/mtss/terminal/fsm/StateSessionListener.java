package com.belnenia.mtss.terminal.fsm;

import java.util.EventListener;

/**
 * This listener is to listen to the event of the session attributes
 * 
 *
 */
public interface StateSessionListener extends EventListener
{
   /**
    * Notify the listener that the value of a session attribute is changed
    * @param e the state session change event
    */
   public void sessionAttributeChanged(StateSessionEvent e);
   
   /**
    * Notify the listener that the a session attribute is removed
    * @param e the state session remove event
    */
   public void sessionAttributeRemoved(StateSessionEvent e);

   /**
    * Notify the listener that the a session attribute is added
    * @param e the state session add event
    */
   public void sessionAttributeAdded(StateSessionEvent e);   
}
