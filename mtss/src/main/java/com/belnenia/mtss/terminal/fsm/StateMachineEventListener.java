/*
 * Receives a machine's session lifecycle events: start, a matched input, and termination.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.EventListener;

public interface StateMachineEventListener extends EventListener {

  void sessionStarted(StateMachineEvent e);
  void sessionMatched(StateMachineEvent e);
  void sessionTerminated(StateMachineEvent e);

}
