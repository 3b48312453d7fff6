package com.belnenia.mtss.terminal.states;

/**
 * This class specifies the various keys for various StateSession
 * 
 *
 */
public class TerminalStateSessionKey
{
   /**
    * The key for the MTSSMessageChannel of a StateSession
    */
   public static final String MESSAGE_CHANNEL=
      "TerminalStateSessionKey_MESSAGE_CHANNEL";

   /**
    * The key for the next sequence number in the sequence 
    */
   public static final String NEXT_SEQUENCE_NAME=
      "TerminalStateSessionKey_NEXT_SEQUENCE";

   /**
    * The next expected response message number by the session
    */
   public static final String EXPECTED_RESPONSE_SEQ=
      "TerminalStateSessionKey_EXPECTED_RESPONSE_SEQ";

   /**
    * The next MTSS message response sequence number 
    */
   public static final String NEXT_RESPONSE_SEQ=
      "TerminalStateSessionKey_NEXT_RESPONSE_SEQ";

   /**
    * The key for whether the session timed out
    */
   public static final String IS_TIMEOUT=
      "TerminalStateSessionKey_IS_TIMEOUT";
}
