/*
 * Contract for a machine node: it holds transitions from conditions to next states, moves a
 * session along a matching transition on accept, and reports entry and exit to listeners. A state
 * without transitions is terminal.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.Map;

public interface State {

void addStateListener(StateListener l);
void removeStateListener(StateListener l);

//append a transition to this state. using the notation: (this) --condition--> (next)
void append(Condition cond, State next);
void appendAlways(State next);
void setNoWait(boolean noWait);
void appendTerminate(Condition cond);

Map getStatesMap();
boolean isTerminal();
boolean accept(StateInput input, StateSession session);
void terminate(StateInput input, StateSession session);

void notifyEnter(StateInput input, StateSession session);
void notifyExit(StateInput input, StateSession session);

}
