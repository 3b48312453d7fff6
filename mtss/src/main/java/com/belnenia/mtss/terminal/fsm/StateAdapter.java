/*
 * Listener with empty handlers, so subclasses override only the events they need.
 */
package com.belnenia.mtss.terminal.fsm;

public class StateAdapter implements StateListener {

  public void stateEntered(StateEvent e) {}
  public void stateExited(StateEvent e) {}

}
