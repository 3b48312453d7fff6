/*
 * Stand-in for the maker's logging framework (not served by any registry):
 * only the members the back end calls.
 */
package com.belnenia.framework.foundation.logging;

import java.util.Hashtable;
import java.util.Map;

/**
 * Hands out one Logger per class.
 */
public class LoggerFactory {
	private static LoggerFactory instance = new LoggerFactory();

	private Map loggers = new Hashtable();

	private LoggerFactory() {
	}

	public static LoggerFactory instance() {
		return instance;
	}

	public Logger getLogger(Class clazz) {
		Logger logger = (Logger) loggers.get(clazz.getName());
		if (logger == null) {
			logger = new Logger(clazz.getName());
			loggers.put(clazz.getName(), logger);
		}
		return logger;
	}
}
