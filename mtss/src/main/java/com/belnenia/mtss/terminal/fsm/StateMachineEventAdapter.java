/*
 * Listener with empty handlers for all three machine events, so subclasses override only the ones
 * they need.
 */
package com.belnenia.mtss.terminal.fsm;

public class StateMachineEventAdapter implements StateMachineEventListener {

public StateMachineEventAdapter() {
}

  public void sessionStarted(StateMachineEvent e) {}
  public void sessionMatched(StateMachineEvent e) {}
  public void sessionTerminated(StateMachineEvent e) {}
}
