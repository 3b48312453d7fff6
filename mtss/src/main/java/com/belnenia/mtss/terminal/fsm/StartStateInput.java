/*
 * Input that opens a session, stamped at creation with the current date under START_TIME.
 */
package com.belnenia.mtss.terminal.fsm;

import java.util.Date;

public class StartStateInput extends StateInput {

public final static String START_TIME = "_StartStateInput_START_TIME";

public StartStateInput() {
  setAttribute(START_TIME, new Date());
}

}
