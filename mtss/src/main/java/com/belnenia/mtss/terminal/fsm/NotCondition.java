/*
 * Matches when the nested condition fails, so the nested condition's listeners fire only when this
 * one does not match.
 */
package com.belnenia.mtss.terminal.fsm;

public class NotCondition extends AbstractCondition {

  private Condition nested;

  public NotCondition(Condition nested) {
    this.nested = nested;
  }

  protected boolean matchCondition(StateInput input, StateSession session) {
    return ! nested.match(input, session);
  }
}
