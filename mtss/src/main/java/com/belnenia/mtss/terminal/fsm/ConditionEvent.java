/*
 * Event raised when a condition matches. Its source is the state owning the transition, and it
 * also carries the condition and a type, of which SATISIFIED is the only one defined.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.EventObject;

public class ConditionEvent extends EventObject {

public final static int SATISIFIED = 0;

protected int type;
protected Condition condition;

public ConditionEvent(State sourceState, Condition cond, int type) {
  super(sourceState);
  this.condition = cond;
  this.type = type;
}

public int getType() { return type; }
public State getSourceState() { return (State)super.getSource(); }
public Condition getCondition() { return condition; }

}
