/*
 * Receives entry and exit events from the states it is added to.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.EventListener;

public interface StateListener extends EventListener {

void stateEntered(StateEvent e);
void stateExited(StateEvent e);

}
