package com.belnenia.mtss.terminal.fsm;

import java.util.HashMap;
import java.util.Map;

/**
 * an input to a state machine; it carries its data as named attributes.
 */
public class StateInput {
  /**
   * Attributes are keyed by name; setting an existing name replaces its value. getAttributes
   * returns this live map.
   */
  private Map attributes = new HashMap();

  public void setAttribute(String key, Object value) { attributes.put(key, value); }
  public void removeAttribute(String key) { attributes.remove(key); }
  public Object getAttribute(String key) { return attributes.get(key); }
  public Map getAttributes() { return attributes; }
}
