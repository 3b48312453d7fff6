/*
 * Standard state whose transitions live in a map from condition to next state. accept finds a
 * matching condition, runs the acceptInput hook, fires exit on this state, records the next state
 * and the input in the session, fires entry on the next state, and calls terminate on it if it has
 * no transitions. A no-wait state is one whose listeners include the no-wait listener, which makes
 * the session propagate on entry.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class StateBase implements State {

  private Collection listeners = new Vector();
  /**
   * Keyed by condition in a Hashtable: iteration order is not append order, and a condition
   * appended twice keeps only its last target.
   */
  private Map stateMap = new Hashtable();

public void addStateListener(StateListener l) {
  if (!listeners.contains(l))
    listeners.add(l);
}

public void removeStateListener(StateListener l) {
  listeners.remove(l);
}

public void append(Condition cond, State next) {
  if (cond == null)
    throw new IllegalArgumentException("condition is null");
  if (next == null)
    throw new IllegalArgumentException("state is null");
  // Marks this state as the condition's source, so its matches raise events naming this state.
  cond.setSourceState(this);

  stateMap.put(cond, next);
}

public boolean isTerminal() {
  // Any appended transition makes the state non-terminal.
  return stateMap.isEmpty();
}

protected void fireStateEvent(StateEvent e) {
  switch (e.getType()) {
    case StateEvent.ENTERED:
      for (Iterator it = listeners.iterator(); it.hasNext(); )
        ((StateListener)it.next()).stateEntered(e);
      break;
    case StateEvent.EXITED:
      for (Iterator it = listeners.iterator(); it.hasNext(); )
        ((StateListener)it.next()).stateExited(e);
      break;
    default:
      throw new IllegalArgumentException("unknown StateEvent type: " + e.getType());
  }
}

public final void notifyEnter(StateInput input, StateSession session) {
  fireStateEvent(new StateEvent(this, input, session, StateEvent.ENTERED));
}

public final void notifyExit(StateInput input, StateSession session) {
  fireStateEvent(new StateEvent(this, input, session, StateEvent.EXITED));
}

public final boolean accept(StateInput input, StateSession session) {
  Condition cond = findMatched(input, session);
  if (cond == null)
    return false;

  acceptInput(cond, input, session);

  State next = (State)stateMap.get(cond);
  if (next == null)
    throw new IllegalStateException("unable to find the next state");

  // Exit fires before the session's current state changes, so exit listeners still see this state
  // as current.
  notifyExit(input, session);     //notify current state exited

  session.setAttribute(StateSession.CURRENT_STATE, next);  //new current state

  session.setAttribute(StateSession.LAST_INPUT, input);

  // Entry listeners, such as the no-wait one, already see next as current and can request
  // propagation.
  next.notifyEnter(input, session);

  if (next.isTerminal())
    next.terminate(input, session);

  return true;
}

private Condition findMatched(StateInput input, StateSession session) {
  // Returns the first condition that matches in the map's iteration order, or null when none does.
  for (Iterator it = stateMap.keySet().iterator(); it.hasNext(); ) {
    Condition cond = (Condition)it.next();
    if (cond.match(input, session))
      return cond;
  }
  return null;
}

/*
 * indicate that the terminal state is accepted
 */
public void terminate(StateInput input, StateSession session) {}

public void appendTerminate(Condition terminalCond) {
  append(terminalCond, new DefaultEndState());
}

public void appendAlways(State next) {
  append(new AlwaysMatchCondition(), next);
}

public void setNoWait(boolean noWait) {
  if (noWait)
    addStateListener(NoWaitStateListener.instance());
  else
    removeStateListener(NoWaitStateListener.instance());
}

public Map getStatesMap() {
  return stateMap;
}

////////////////
//template method pattern to implement semantics
//////////////

/**
 * matchedCond is accepted
 */
protected void acceptInput(Condition matchedCond, StateInput input, StateSession session) {}

}
