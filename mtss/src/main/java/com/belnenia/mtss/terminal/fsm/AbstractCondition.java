/*
 * Base for conditions: match runs the subclass test and, when it passes and a source state has
 * been set, sends a SATISIFIED event to each listener before returning true. StateBase.append sets
 * the source state when the condition is put on a transition, so a condition that was never
 * appended fires no events.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public abstract class AbstractCondition implements Condition {

private Collection listeners = new Vector();
private State sourceState;

protected AbstractCondition() {}

public void setSourceState(State src) {
  sourceState = src;
}

public State getSourceState() {
  return sourceState;
}

public void addConditionListener(ConditionListener l) {
  // Adding the same listener twice has no effect, so it is told once per match.
  if (!listeners.contains(l))
    listeners.add(l);
}

public void removeConditionListener(ConditionListener l) {
  listeners.remove(l);
}

public final boolean match(StateInput input, StateSession session) {
  boolean matched = matchCondition(input, session);
  if (matched && sourceState != null) {
    ConditionEvent e = new ConditionEvent(sourceState, this, ConditionEvent.SATISIFIED);
    fireConditionEvent(e);
  }
  return matched;
}

protected void fireConditionEvent(ConditionEvent e) {

  switch (e.getType()) {
    case ConditionEvent.SATISIFIED:
      for (Iterator it = listeners.iterator(); it.hasNext(); )
        ((ConditionListener)it.next()).conditionSatisfied(e);
      break;
    default:
      throw new IllegalArgumentException("unrecoginized ConditionEvent type: " + e.getType());
  }
}

protected abstract boolean matchCondition(StateInput input, StateSession session);

}
