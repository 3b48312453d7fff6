/*
 * Stand-in for the maker's logging framework (not served by any registry):
 * only the members the back end calls. It writes its lines to the console
 * (standard error) itself, since TerminalLog resets java.util.logging.
 */
package com.belnenia.framework.foundation.logging;

import java.io.PrintStream;
import java.sql.Timestamp;

/**
 * Writes one line per call: time, level, logger name and message.
 */
public class Logger {
	private String name;

	Logger(String name) {
		this.name = name;
	}

	public void info(String msg) {
		log("INFO", msg, null);
	}

	public void info(String msg, Throwable t) {
		log("INFO", msg, t);
	}

	public void fatal(String msg) {
		log("FATAL", msg, null);
	}

	private void log(String level, String msg, Throwable t) {
		PrintStream out = System.err;
		synchronized (out) {
			out.println(new Timestamp(System.currentTimeMillis()) + " " + level + " " + name + " - " + msg);
			if (t != null) {
				t.printStackTrace(out);
			}
		}
	}
}
