package com.belnenia.mtss.terminal.states;

/**
 * This class keys for StateInput for Terminal States
 * 
 *
 */
public class TerminalStateInputKey
{
   /**
    * The key for the MTSSMessage in a StateInput (the MTSS Message received)
    */
   public static final String MTSS_MESSAGE=
      "TerminalStateInputKey_MTSS_MESSAGE";
}
