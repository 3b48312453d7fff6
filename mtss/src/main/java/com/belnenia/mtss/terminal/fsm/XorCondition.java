package com.belnenia.mtss.terminal.fsm;

/**
 * This condition evaluates to true if the first argument is
 * true and the second argument is false, or vice versa
 *
 */
public class XorCondition extends AbstractCondition
{
   // the underlying operand1
   private Condition op1;
   
   // the underlying operand2
   private Condition op2;   
   
   /**
    * Construct XorCondition 
    * @param op1 the underlying operand1
    * @param op2 the underlying operand2
    */
   public XorCondition (Condition op1, Condition op2)
   {
      super();
      this.op1= op1;
      this.op2= op2;
   }
   
   /**
    * @see com.belnenia.mtss.terminal.fsm.AbstractCondition#matchCondition(StateInput, StateSession)
    */
   protected boolean matchCondition(
      StateInput input, StateSession session)
   {
      // Both operands are always evaluated, with no short circuit, so any side effects of op2
      // happen whatever op1 returns.
      boolean v1= op1.match(input, session);
      boolean v2= op2.match(input, session);
      
      // This is the same as v1 != v2. For example, true and true gives false, and true and false
      // gives true.
      return ( v1 && !v2 ) || ( !v1 && v2 );
   }
}
