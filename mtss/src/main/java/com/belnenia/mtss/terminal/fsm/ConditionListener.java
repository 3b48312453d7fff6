/*
 * Callback that receives an event each time a watched condition matches.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.EventListener;

public interface ConditionListener extends EventListener {

void conditionSatisfied(ConditionEvent e);

}
