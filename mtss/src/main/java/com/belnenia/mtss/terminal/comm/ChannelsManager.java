package com.belnenia.mtss.terminal.comm;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mcs.fep.FEPQueueManager;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageChannel;

/**
 * ChannelsManager is responsible to create all required FEP channels.
 */
public class ChannelsManager {
    private static Logger logger = LoggerFactory.instance().getLogger(ChannelsManager.class);

    private String ip;
    private FEPConnector fepConnector;
    private FEPChannel fepChannel;
    private MTSSMessageChannel mtssMessageChannel;
    private SystemMessageChannel sysMessageChannel; 
    private HeartbeatMonitor heartbeatMonitor;

    /**
     * Connects, registers the public queue and starts a heartbeat monitor. Any failure stops the
     * monitor if it exists, disconnects if connected, and is rethrown as FEPConnectionException.
     */
    public ChannelsManager(FEPQueueManager fepQueueManager)
            throws FEPConnectionException {
        CSVMessageChannel csvChannel = null;
        boolean connected = false;

        // initialize fep channels
        String initialContextFactory = fepQueueManager
                .getInitialContextFactory();
        String providerURL = fepQueueManager.getProviderURL();
        String ip = fepQueueManager.getIP();
        try {
                fepConnector = new FEPConnector(initialContextFactory,
                        providerURL, ip);
            this.fepChannel = fepConnector;
            this.fepChannel.connect();
            // Set immediately after connect() succeeds, so the catch block disconnects only a
            // connection that was actually opened.
            connected = true;
            this.fepChannel.initPublicMessageQueue();
            this.heartbeatMonitor = new HeartbeatMonitor(fepConnector,
                    10 * 1000);
            heartbeatMonitor.start();
            // The FEP, CSV and system channels are all this one connector.
            csvChannel = this.fepChannel;
            this.sysMessageChannel  = this.fepChannel; 
            // The queue manager is told about send failures and about heartbeat timeouts.
            fepConnector.addJMSConnectionCorruptionListener(fepQueueManager);
            fepConnector.addHeartbeatListener(fepQueueManager);
        } catch (Exception e) {
            logger.info("ChannelsManager: Unable to establish the CSV Channel.",e);
            // release what was set up before the failure
            if (heartbeatMonitor != null) {
                heartbeatMonitor.stop();
            }
            if (connected) {
                try {
                    fepConnector.disconnect();
                } catch (FEPConnectionException e2) {
                    logger.info("ChannelsManager: unable to disconnect.", e2);
                }
            }
            throw new FEPConnectionException(e.toString(), e);
        }
        // Built outside the try, so failures here are not wrapped in FEPConnectionException. The
        // processor registers itself as a CSV listener on the connector.
        this.mtssMessageChannel = new MessageProcessor(csvChannel,
                fepConnector.getFEPConnectionAttributes());
    }

    /**
     * Obtain a FEPChannel that is used as a bi-directional channel to a FEP.
     * 
     * @return the FEP Channel for this Application.
     */
    public FEPChannel getFEPChannel() {
        return fepChannel;
    }

    /**
     * Obtain a MTSSMessageChannel that is used as a bi-directional channel to a FEP.
     * The client should use this channel to send user oriented message to the FEP.
     * 
     * @return the MTSSMessageChannel for this Application.
     */
    public MTSSMessageChannel getMTSSMessageChannel() {
        return mtssMessageChannel;
    }

	/**
	 * Obtain a SystemMessageChannel that can be used to listen to broadcast messages coming
	 * from a FEP.
	 * 
	 * @return the SystemMessageChannel for this Application.
	 */
	public SystemMessageChannel getSystemMessageChannel()
	{
		return sysMessageChannel;
	}

}
