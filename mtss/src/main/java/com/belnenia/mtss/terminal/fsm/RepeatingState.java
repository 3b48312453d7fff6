package com.belnenia.mtss.terminal.fsm;

import java.util.Iterator;

/**
 * a repeating state is a state that can repeat on an Iterator's data.
 */
public abstract class RepeatingState extends StateBase implements StateListener {

  /**
   * Tested against the condition a match reports to acceptInput, so it must be the same instance
   * that setRepeatingParam appended.
   */
  private Condition repeatingCondition;
  private State nextState;

  /**
   * The state listens to its own entry and exit events; those events drive the loop.
   */
  public RepeatingState() {
    super.addStateListener(this);
  }

  /**
   * Appends two transitions: one to next that fires once the finished flag is set, and one back to
   * this state on the repeating condition. Both are keys of the same table, so appending the same
   * condition again replaces its target.
   */
  public void setRepeatingParam(Condition repeatingCondition, State next) {
    this.repeatingCondition= repeatingCondition;
    this.nextState = next;

    super.append(
      new AbstractCondition() {
        protected boolean matchCondition(StateInput input, StateSession session) {
          // The flag is set by stateEntered when the iterator runs out. Removing it here makes it
          // match once, so a later entry into this state loops again.
          if ("true".equals(session.getAttribute("_REPEAT_STATE_FINISHED"))) {
            session.removeAttribute("_REPEAT_STATE_FINISHED");  //reset the flag
            return true;
          }
          else return false;
        }
      },
      next);

    super.append(repeatingCondition, this);
  }

  /**
   * Each entry takes one element. When there are none left, the state asks for propagation, so the
   * finish transition can be taken without new input.
   */
  public final void stateEntered(StateEvent e) {
    StateInput input = e.getStateInput();
    StateSession session = e.getStateSession();

    if (repeatingCondition == null)
      throw new IllegalStateException("the repeating condition has not been set");

    // The iterator lives in the session, so each session keeps its own position.
    Iterator it = (Iterator)session.getAttribute(getIteratorAttributeName(session));
    boolean isNewIterator = false;

    // First entry only: enterRepeatingState runs before getIterator is called.
    if (it == null) {   //created an initial iterator
      enterRepeatingState(e.getStateInput(), e.getStateSession());
      it = getIterator(e.getStateInput(), session);
      session.setAttribute(getIteratorAttributeName(session), it);

      isNewIterator = true;
    }

    // An empty iterator goes straight to the finish branch on the first entry, and enterNextLoop
    // is never called.
    if (it.hasNext()) {
      Object nextObj = it.next();
      enterNextLoop(nextObj, e.getStateInput(), session);
    }
    else {    //no more
      session.propagate();                          //call propagate to do _not_ wait for the user's response
      session.setAttribute("_REPEAT_STATE_FINISHED", "true");
      // With the iterator gone, stateExited calls exitRepeatingState, and the next entry builds a
      // fresh iterator.
      session.removeAttribute(getIteratorAttributeName(session));
    }
  }

  public final void stateExited(StateEvent e) {
    StateSession session = e.getStateSession();
    StateInput input = e.getStateInput();

    // Runs on every exit, including the exit that follows the finishing entry, when no element was
    // taken.
    exitCurrentLoop(input, session);

    if (session.getAttribute(getIteratorAttributeName(session)) == null) {
      exitRepeatingState(input, session);
    }
  }

  protected final void acceptInput(Condition matchedCond, StateInput input, StateSession session) {
    // Inputs matched by the finish condition do not reach acceptRepeatingInput.
    if (matchedCond == repeatingCondition)
      acceptRepeatingInput(matchedCond, input, session);
  }

  private String getIteratorAttributeName(StateSession session) {
    // The session needs START_TIME set (createSession copies it); if it is missing, this throws
    // NullPointerException.
    return session.getAttribute(StateSession.START_TIME).toString() + ".repeating";
  }

  /**
   * return the Iterator to use
   */
  abstract public Iterator getIterator(StateInput input, StateSession session);

  /**
   * called in stateEntered with the next element of the Iterator, that indicates that a new loop is entered
   */
  public void enterNextLoop(Object obj, StateInput input, StateSession session) {}

  /**
   * called in stateExited, that indicates that the current loop is left
   */
  public void exitCurrentLoop(StateInput input, StateSession session) {}

  /**
   * called in stateEntered before the Iterator is created, only when no Iterator exists yet
   */
  public void enterRepeatingState(StateInput input, StateSession session) {}

  /**
   * called in stateExited after exitCurrentLoop is executed, only when the Iterator has been discarded
   */
  public void exitRepeatingState(StateInput input, StateSession session) {}

  /**
   * matchedCond is equal to the condition passed in setRepeatingParam
   */
  protected void acceptRepeatingInput(Condition matchedCond, StateInput input, StateSession session) {}

}
