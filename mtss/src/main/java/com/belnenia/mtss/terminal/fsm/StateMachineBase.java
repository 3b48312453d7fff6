/*
 * Runs sessions over a graph of states. start creates a session at the start state, enters it,
 * then propagates. input hands an outside input to the first tracked session whose current state
 * accepts it, then propagates that session. Propagation feeds wrapped copies of the input for as
 * long as a state requests it, and stops when the session reaches a terminal state or no
 * transition matches. Sessions are tracked from start until they terminate, and listeners are told
 * of each start, match and termination.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * base class implementing state machine processing.
 */

public class StateMachineBase {

  protected State startState;
  protected String machineName;
  /**
   * Sessions still awaiting input, in start order; input without a collection searches these.
   */
  private Collection sessions = new Vector();
  private Collection listeners;

////////////////////
//ctor
///////////////////
protected StateMachineBase(String name, State startState) {
  this(name);
  this.startState = startState;
}

protected StateMachineBase(String name) {
  this.machineName = name;
  listeners = new Vector();
}

public String getName() {
  return machineName;
}

protected void setStartState(State startState) {
  this.startState = startState;
}

public State getStartState() {
  return startState;
}

/**
 * returns a Collection of States that have no outbound transition
 */
public Collection findAllTerminalStates() {
  // Breadth-first walk from the start state that collects states without transitions. The visited
  // set keeps cycles, such as a loop back to a check state, from running forever. States not
  // reachable from the start are never found.
  Collection allTerminals = new Vector();
  Vector pendingStates = new Vector();
  Collection visitedStates = new HashSet();

  pendingStates.add(startState);
  while (!pendingStates.isEmpty()) {
    State current = (State)pendingStates.remove(0);
    if (!visitedStates.add(current))
      continue;     //already reached through another transition

    if (!current.isTerminal()) {         //if current has outbound transition
      for (Iterator it = current.getStatesMap().values().iterator(); it.hasNext(); ) {
        State s = (State)it.next();
        if (!visitedStates.contains(s))
          pendingStates.add(s);
      }
    }
    else        //current == terminal
      allTerminals.add(current);
  }

  return allTerminals;
}

protected StateSession createSession(StartStateInput input) {
  StateSession session = new StateSession();
  // The session begins at the start state with the start input as its last input. The start time
  // is copied so it can later be read from the session, as RepeatingState does to name its
  // iterator attribute.
  session.setAttribute(StateSession.CURRENT_STATE, startState);
  session.setAttribute(StateSession.LAST_INPUT, input);

  //copy start time from StartStateInput to the session
  session.setAttribute(StateSession.START_TIME,
                       input.getAttribute(StartStateInput.START_TIME));
  return session;
}

public Collection getSessions() {
  // Returns a copy, so callers can iterate while sessions are added or removed.
  return (Collection)((Vector)sessions).clone();
}

//initialize a state and go to the next states
public StateSession start(Map initialSessionAttributes) {
  if (startState == null)
    throw new IllegalStateException("no start state defined in the state machine :" + machineName);

  StartStateInput input = new StartStateInput();
  StateSession session = createSession(input);

  for (Iterator it = initialSessionAttributes.entrySet().iterator(); it.hasNext(); ) {
    Map.Entry en = (Map.Entry) it.next();
    // A non-string key throws here, so the new session is never tracked.
    if (!(en.getKey() instanceof String))
      throw new IllegalArgumentException("key: " + en.getKey() + " is not a string");
    session.setAttribute((String)en.getKey(), en.getValue());
  }

  //registered before the start state is entered: the answer to what it sends may come at once
  if (!startState.isTerminal())
    sessions.add(session);

  // Entry listeners run first. A no-wait start state asks the session to propagate, and the
  // propagate call below acts on that request.
  startState.notifyEnter(input, session);
  fireSessionStarted(input, session);

  // A start state with no transitions ends the session at once: it is never tracked, and listeners
  // hear started, then terminated.
  if (startState.isTerminal()) {
    startState.terminate(input, session);
    session.markAsTerminated();
    fireSessionTerminated(input, session);
  }

  if (!session.isTerminated())
    propagate(session, input);

  return session;
}

public StateSession start() {
  return start(new TreeMap());
}

//deliver an input
public StateSession input(StateInput input) {
  return input(input, sessions);
}

/**
 * Offers the input to each session in turn and stops at the first whose current state accepts it,
 * so at most one session moves per input. Returns null when none accepts.
 */
public StateSession input(StateInput input, Collection selectedSessions) {
  StateSession matched = null;

  for (Iterator it = selectedSessions.iterator(); it.hasNext(); ) {
    StateSession s = (StateSession)it.next();
    State state = (State)s.getAttribute(StateSession.CURRENT_STATE);
    if (state == null)
      throw new IllegalStateException("cannot find the current state of the session: " + s);

    boolean ok = state.accept(input, s);
    if (ok) {
      //we've found a match
      matched = s;
      fireSessionMatched(input, matched);
      propagate(matched, input);
      break;
    }
  }

  return matched;
}

/**
 * propagate a matched session until the the session requests to stop.
 */
private void propagate(StateSession matched, StateInput input) {
  State currentState;

  // The current state is read anew on each pass because a propagated accept moves it. For example,
  // entering no-wait state A requests propagation. Pass one clears the request, and A accepts the
  // wrapped input through its always transition into B. If B is not no-wait, pass two finds no
  // request and stops with the session waiting in B.
  do {
    currentState = (State)matched.getAttribute(StateSession.CURRENT_STATE);
    if (currentState.isTerminal()) {
      matched.markAsTerminated();
      break;
    }

    if (matched.isPropagating()) {
      // Clearing before accept means only an entry listener of the next state can renew the
      // request, so the loop ends once a waiting state is reached.
      matched.clearPropagate();

      PropagatedStateInput psi = new PropagatedStateInput(input);
      //until a propagate request stops
      boolean propagateOK = currentState.accept(psi, matched);
      // No transition matched, so the session stays put and waits for outside input.
      if (! propagateOK)
        break;
    }
    else
      break;    //no need to propagate
  } while (true);

  //check if the session is/should terminated
  if (matched.isTerminated()) {
    sessions.remove(matched);
    fireSessionTerminated(input, matched);
  }
}

////////////////////////
//support StateMachine event handling
///////////////////////
public void addStateMachineEventListener(StateMachineEventListener l) {
  if (!listeners.contains(l))
    listeners.add(l);
}

public void removeStateMachineEventListener(StateMachineEventListener l) {
  listeners.remove(l);
}

protected void fireSessionStarted(StartStateInput input, StateSession session) {
  StateMachineEvent e = new StateMachineEvent(this, StateMachineEvent.SESSION_STARTED);
  e.setStateInput(input);
  e.setStateSession(session);

  for (Iterator it = listeners.iterator(); it.hasNext(); )
    ((StateMachineEventListener)it.next()).sessionStarted(e);
}

protected void fireSessionMatched(StateInput input, StateSession session) {
  StateMachineEvent e = new StateMachineEvent(this, StateMachineEvent.SESSION_MATCHED);
  e.setStateInput(input);
  e.setStateSession(session);

  for (Iterator it = listeners.iterator(); it.hasNext(); )
    ((StateMachineEventListener)it.next()).sessionMatched(e);
}

protected void fireSessionTerminated(StateInput input, StateSession session) {
  StateMachineEvent e = new StateMachineEvent(this, StateMachineEvent.SESSION_TERMINATED);
  e.setStateInput(input);
  e.setStateSession(session);

  for (Iterator it = listeners.iterator(); it.hasNext(); )
    ((StateMachineEventListener)it.next()).sessionTerminated(e);
}

/**
 * Text dump of the graph, built by the same breadth-first walk: one line per transition naming the
 * class of each end, and one line per terminal state. States of the same class are not told apart.
 */
public String getStateGraph() {
  StringBuffer buf = new StringBuffer();
  Vector pendingStates = new Vector();
  Collection visitedStates = new HashSet();

  pendingStates.add(startState);
  while (!pendingStates.isEmpty()) {
    State current = (State)pendingStates.remove(0);
    if (!visitedStates.add(current))
      continue;     //already reached through another transition

    if (!current.isTerminal()) {         //if current has outbound transition
      for (Iterator it = current.getStatesMap().values().iterator(); it.hasNext(); ) {
        State s = (State)it.next();
        buf.append(current.getClass().getName());
        buf.append("-->");
        buf.append(s.getClass().getName());
        buf.append("\n");
        if (!visitedStates.contains(s))
          pendingStates.add(s);
      }
    }
    else {        //current == terminal
      buf.append(current.getClass().getName());
      buf.append("(terminate)\n");
    }
  }

  return buf.toString();
}

}
