package com.belnenia.mtss.terminal.comm;

import com.belnenia.mtss.terminal.log.TerminalLog;

/**
 * Restarts the timeout whenever a heartbeat newer than the last one arrives. After one timeout it
 * notifies the connector once and its thread ends.
 */
class HeartbeatMonitor implements HeartbeatListener {
	private TimeoutMonitor timeoutMonitor;

	private long timeoutValue;

	private long lastValue;

	private FEPConnector fepConnector;
	
	private Object lock;

	/**
	 * Construct a new HeartbeatMonitor
	 * 
	 * @param c
	 *            the FEPConnector that generates heartbeats
	 * @param timeoutValue
	 *            the timeout value
	 */
	public HeartbeatMonitor(FEPConnector c, long timeoutValue) {
		this.timeoutValue = timeoutValue;
		lock = new Object();
		// Starts at -1, so the first positive heartbeat always counts.
		lastValue = -1;
		c.addHeartbeatListener(this);
		fepConnector = c;
	}

	/**
	 * Start the timeout monitor.
	 */
	public void start() {
		timeoutMonitor = new TimeoutMonitor(timeoutValue);

		Thread t = new Thread(timeoutMonitor);
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Stop the timeout monitor.
	 */
	public void stop() {
		synchronized (lock) {
			timeoutMonitor.markTerminate();
			// Cleared under the same lock as receiveHeartbeat, so no update reaches a terminated
			// monitor.
			timeoutMonitor = null;
		}
	}

	//
	// Implements HeartbeatListener
	//

	public void receiveHeartbeat(long value) {
		synchronized (lock) {
			// Repeated or older values do not reset the timer.
			if (value > this.lastValue) {
				lastValue = value;
				if (timeoutMonitor != null) {
					timeoutMonitor.update();
				}
			}
		}
	}

	public void heartbeatTimeout(long lastValue) {
		// should not get this.
	}

	//
	// TimeoutMonitor
	// wakes up whenever the timeout is reached
	//

	private class TimeoutMonitor implements Runnable {
		private long timeout;

		private boolean running;

		private boolean updating;

		private Object holding;

		public TimeoutMonitor(long t) {
			timeout = t;
			running = true;
			updating = false;
			holding = new Object();
		}

		public void markTerminate() {
			running = false;
			synchronized (holding) {
				holding.notifyAll();
			}
		}

		public synchronized void update() {
			updating = true;
			synchronized (holding) {
				holding.notifyAll();
			}
		}

		public void run() {
			while (running) {
				try {
					synchronized (holding) {
						// a wakeup with no heartbeat before the timeout waits on
						long end = System.currentTimeMillis() + timeout;
						for (long left = timeout; !updating && running && left > 0; left = end - System.currentTimeMillis()) {
							holding.wait(left);
						}
					}
				} catch (InterruptedException ie) {
					continue;
				}
				if (updating) {
					// Clearing the flag starts a new full timeout period on the next pass.
					updating = false;
				} else {
					if (running) {
						TerminalLog.info("HeartbeatMontior: notifyHeartbeatTimeout(" + lastValue + ")");
						fepConnector.notifyHeartbeatTimeout(lastValue);
						// One-shot: the thread stops after reporting the timeout.
						running = false;
						break;
					}
				}
			}
		}
	}
}
