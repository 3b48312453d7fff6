package com.belnenia.mtss.terminal.comm.msg;

/**
 * The connection to the backend system.
 * 
 */
public interface MTSSMessageChannel {
  /**
   * Add an {@link MTSSMessageListener} which will be notified whenever a {@link MTSSMessage} is
   * sent or received by this {@link MTSSMessageChannel}.
   * 
   * @param l
   *          listener to be added
   */
  void addMTSSMessageListener(MTSSMessageListener l);

  /**
   * Remove an {@link MTSSMessageListener} previously added to this {@link MTSSMessageChannel}.
   * 
   * @param l
   *          listener to be removed
   */
  void removeMTSSMessageListener(MTSSMessageListener l);

  /**
   * Pass an {@link MTSSMessage} to this {@link MTSSMessageChannel} to be sent to the backend
   * system.
   * 
   * @param msg
   *          the {@link MTSSMessage} to be sent
   * @throws MessageConversionException
   *           if the message cannot be properly sent
   */
  void sendMessage(MTSSMessage msg) throws MessageConversionException;

  /**
   * Stage certain {@link MTSSMessage} types.
   * 
   * @param messageTypes
   *          types of {@link MTSSMessage} to be staged
   */
  void stageMessages(String[] messageTypes);

  /**
   * Unstage certain {@link MTSSMessage} types previously staged with
   * {@link #stageMessages(String[])}.
   * 
   * @param messageTypes
   *          types of {@link MTSSMessage} to be unstaged
   */
  void unstageMessages(String[] messageTypes);
}
