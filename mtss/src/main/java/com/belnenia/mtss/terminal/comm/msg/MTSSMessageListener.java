package com.belnenia.mtss.terminal.comm.msg;

/**
 * A listener interface for {@link MTSSMessage}s sent to/received from an {@link MTSSMessageChannel}.
 * 
 */
public interface MTSSMessageListener {
  /**
   * Called for each message the channel receives.
   */
  void receiveMTSSMessage(MTSSMessage msg);

  /**
   * Called for each message the channel sends.
   */
  void sentMTSSMessage(MTSSMessage msg);
}
