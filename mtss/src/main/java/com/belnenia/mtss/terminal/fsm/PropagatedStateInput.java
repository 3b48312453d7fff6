package com.belnenia.mtss.terminal.fsm;

import java.util.Map;

/**
 * used to propagate a StateInput; attribute access is delegated to the last input.
 */
public class PropagatedStateInput extends StateInput {

  private StateInput lastInput;

  /**
   * lastInput must not be null; every accessor dereferences it.
   */
  public PropagatedStateInput(StateInput lastInput) {
    // Attributes are shared with lastInput, not copied, so writes here change that input.
    this.lastInput = lastInput;
  }

  public void setAttribute(String key, Object value) {
    lastInput.setAttribute(key, value);
  }
  public void removeAttribute(String key) { lastInput.removeAttribute(key); }

  public Object getAttribute(String key) { return lastInput.getAttribute(key); }
  public Map getAttributes() { return lastInput.getAttributes(); }

}
