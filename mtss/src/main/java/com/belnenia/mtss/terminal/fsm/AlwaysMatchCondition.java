/*
 * Matches only inputs wrapped for propagation, never input delivered from outside.
 */
package com.belnenia.mtss.terminal.fsm;

public class AlwaysMatchCondition extends AbstractCondition {

  protected boolean matchCondition(StateInput input, StateSession session) {
    return input instanceof PropagatedStateInput;
  }
}
