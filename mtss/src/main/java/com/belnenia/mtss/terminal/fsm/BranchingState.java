/*
 * No-wait state built from a map of condition to next state. On entry the session propagates and
 * takes a matching transition, if there is one, without waiting for input.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BranchingState extends StateBase {

public BranchingState(Map conditionsMap) {
  super.setNoWait(true);
  for (Iterator it = conditionsMap.entrySet().iterator(); it.hasNext(); ) {
    Map.Entry en = (Map.Entry)it.next();
    Condition c = (Condition) en.getKey();
    State s = (State) en.getValue();
    super.append(c, s);
  }
}

public BranchingState() {
  this(new LinkedHashMap());
}


}
