/*
 * Matches when both operands match; op2 is not tested if op1 fails, so its listeners then hear
 * nothing.
 */
package com.belnenia.mtss.terminal.fsm;

public class AndCondition extends AbstractCondition {

  private Condition op1, op2;
  
  public AndCondition(Condition op1, Condition op2) {
    this.op1 = op1;
    this.op2 = op2;
  }

  protected boolean matchCondition(StateInput input, StateSession session) {
    return op1.match(input, session) && op2.match(input, session);
  }

}
