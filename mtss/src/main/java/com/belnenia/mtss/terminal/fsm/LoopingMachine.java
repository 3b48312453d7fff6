/*
 * Wraps a nested machine in a loop. The start state passes straight to a check state, which goes
 * to the exit state when the terminate condition holds and into the nested start otherwise. Each
 * terminal of the nested machine is linked back to the check state. Every linking state is
 * no-wait, so the loop advances by propagation without waiting for input.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.Collection;
import java.util.Iterator;

public class LoopingMachine extends StateMachineBase {

  public LoopingMachine(String name, State beforeLoopingState, StateMachineBase nested, State beforeNextLoop, Condition terminateCondition) {

    super(name);
    setup(beforeLoopingState, nested, beforeNextLoop, terminateCondition);
  }

  public void setup(State beforeLoopingState, StateMachineBase nested, State beforeNextLoop, Condition terminateCondition, State exitState) {
    //beforeLoopingState -always-> beforeNextLoop
    beforeLoopingState.appendAlways(beforeNextLoop);
    beforeLoopingState.setNoWait(true);

    //beforeNextLoop -terminateCondition-> exitState
    beforeNextLoop.append(terminateCondition, exitState);

    //beforeNextLoop -NOT terminateCondition-> nested.entryState
    beforeNextLoop.append(new NotCondition(terminateCondition), nested.getStartState());
    beforeNextLoop.setNoWait(true);

    //set entry
    super.setStartState(beforeLoopingState);

    //all exiting states  -always-> beforeNextLoop
    Collection allTerminals = nested.findAllTerminalStates();
    for (Iterator it = allTerminals.iterator(); it.hasNext(); ) {
      State s = (State)it.next();
      s.appendAlways(beforeNextLoop);
      s.setNoWait(true);
    }
  }

  public void setup(State beforeLoopingState, StateMachineBase nested, State beforeNextLoop, Condition terminateCondition) {
    setup(beforeLoopingState, nested, beforeNextLoop, terminateCondition, new DefaultEndState());
  }

}
