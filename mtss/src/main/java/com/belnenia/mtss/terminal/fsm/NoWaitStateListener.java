package com.belnenia.mtss.terminal.fsm;

/**
 * a state event listener that automatically calls StateSession#propagate
 * after a state is entered
 */
public class NoWaitStateListener implements StateListener {

private static NoWaitStateListener instance;

private NoWaitStateListener() {}

/**
 * Lazily creates one shared instance; it has no fields, so every state can share it.
 */
public static NoWaitStateListener instance() {
  if (instance == null)
    instance = new NoWaitStateListener();
  return instance;
}

public void stateEntered(StateEvent e) {
  e.getStateSession().propagate();
}

public void stateExited(StateEvent e) {}

}
