/*
 * Event fired on entering or leaving a state. Its source is the state, and it carries the
 * triggering input and the session so listeners can act on that session.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.EventObject;

public class StateEvent extends EventObject {

public final static int ENTERED = 0;
public final static int EXITED = 1;

private StateInput input;
private StateSession session;
private int type;

public StateEvent(State src, StateInput input, StateSession session, int type) {
  super(src);
  this.input = input;
  this.session = session;
  this.type = type;
}

public int getType() { return type; }
public State getState() { return (State)super.getSource(); }
public StateInput getStateInput() { return input; }
public StateSession getStateSession() { return session; }

}
