package com.belnenia.mtss.terminal.comm.msg;

import com.belnenia.mtss.terminal.TerminalException;

/**
 * Thrown when an {@link MTSSMessage} cannot be converted or sent.
 * 
 */
public class MessageConversionException extends TerminalException {
  public MessageConversionException(String msg) {
    super(msg);
  }

  /**
   * Keeps the underlying failure as the cause, so its stack trace stays attached.
   */
  public MessageConversionException(String msg, Throwable t) {
    super(msg, t);
  }
}
