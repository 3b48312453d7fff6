/*
 * Event a machine sends when a session starts, matches an input or terminates. The machine is the
 * source. The input and session are set after construction and stay null until their setters run.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.EventObject;

public class StateMachineEvent extends EventObject {

  public static final int SESSION_STARTED = 0;
  public static final int SESSION_MATCHED = 1;
  public static final int SESSION_TERMINATED = 2;

  private int type;
  private StateInput input;
  private StateSession session;

  public StateMachineEvent(StateMachineBase fsm, int type) {
    super(fsm);
    this.type = type;
  }

  public int getType() {
    return type;
  }

  public StateMachineBase getMachine() {
    return (StateMachineBase)super.getSource();
  }

  public void setStateInput(StateInput input) {
    this.input = input;
  }

  public void setStateSession(StateSession session) {
    this.session = session;
  }

  public StateInput getStateInput() {
    return input;
  }

  public StateSession getStateSession() {
    return session;
  }
}
