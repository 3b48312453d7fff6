/*
 * End state used by default; its input hook does nothing.
 */
package com.belnenia.mtss.terminal.fsm;

public class DefaultEndState extends StateBase {

  protected void acceptInput(Condition matchedCond, StateInput input, StateSession session) {}

}
