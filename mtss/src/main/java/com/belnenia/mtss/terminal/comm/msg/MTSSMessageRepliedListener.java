package com.belnenia.mtss.terminal.comm.msg;

/**
 * A listener interface called when the reply to a sent message has been received.
 * 
 */
public interface MTSSMessageRepliedListener {
  // ///////////////////////////////////////
  // interface methods
  // ///////////////////////////////////////
  void messageReplied();
}
