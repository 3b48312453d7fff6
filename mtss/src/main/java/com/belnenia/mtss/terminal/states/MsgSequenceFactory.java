/*
 * Hands out increasing sequence numbers, starting at 1, from one shared instance created on first
 * use; both methods are synchronized, so concurrent callers never get the same number.
 */
package com.belnenia.mtss.terminal.states;

public class MsgSequenceFactory
{
   private static MsgSequenceFactory instance;

   private long nextSequenceNum = 1;

   private MsgSequenceFactory() {}

   public static synchronized MsgSequenceFactory getInstance()
   {
      if (instance == null)
      {
         instance = new MsgSequenceFactory();
      }

      return instance;
   }

   public synchronized long next()
   {
      long r = nextSequenceNum;
      nextSequenceNum++;
      return r;
   }
}
