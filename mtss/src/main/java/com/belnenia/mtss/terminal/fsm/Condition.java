/*
 * Contract for a transition test that knows its source state and tells listeners when it matches.
 */
package com.belnenia.mtss.terminal.fsm;

public interface Condition {

void setSourceState(State state);
State getSourceState();

boolean match(StateInput input, StateSession session);

void addConditionListener(ConditionListener l);
void removeConditionListener(ConditionListener l);

}
