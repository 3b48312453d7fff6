package com.belnenia.mtss.terminal.comm;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mtss.core.parser.csv.binding.BeanToCSVConverter;
import com.belnenia.mtss.core.parser.csv.binding.BindingConfig;
import com.belnenia.mtss.core.parser.csv.binding.BindingNode;
import com.belnenia.mtss.core.parser.csv.binding.BindingValidator;
import com.belnenia.mtss.core.parser.csv.binding.CSVBean;
import com.belnenia.mtss.core.parser.csv.binding.CSVToBeanConverter;
import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessage;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageChannel;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageListener;
import com.belnenia.mtss.terminal.comm.msg.MessageConversionException;

import java.io.InputStream;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * MessageProcessor converts the CSV streams of a CSVMessageChannel to MTSSMessages and back.
 * The CSV format is specified via the binding.xml file.
 */
public class MessageProcessor implements CSVMessageListener, MTSSMessageChannel {
	/**
	 * logger
	 */
	private static Logger logger = LoggerFactory.instance().getLogger(ChannelsManager.class);
	
	/**
	 * needed to receive and send csv streams 
	 */
	private CSVMessageChannel csvChannel;
	
	/**
	 * converter to convert MTSSMessage to CSV string
	 */
	private BeanToCSVConverter bean2csv;
	
	/**
	 * converter to convert CSV string to MTSSMessage 
	 */
	private CSVToBeanConverter csv2bean;
	
	/**
	 * value object to store configurable FEP values.
	 * will be applied to any OutgoingMessage
	 */
	private FEPConnectionAttributes fepConnectionAttributes;

	/**
	 * Collection for MTSSMessageListeners
	 */
	private Collection listeners;
	
	/**
	 * local Map of staged message ids to the messages received for them.
	 * Messages with a staged id are kept here until unstageMessages
	 * is called for the id.
	 */
	private Map messageStage;
	
	/**
	 * creates a MessageProcessor
	 * @param csvChannel the CSV stream channel to be used to send and receive CSV data
	 */
	public MessageProcessor(CSVMessageChannel csvChannel,FEPConnectionAttributes fepConnectionAttributes) {
		/* some initialisation handling */
		if(csvChannel == null)
			throw new IllegalArgumentException("MessageProcessor: csvChannel is null");

		//create storage for listeners
		this.listeners = new Vector();
		
		//create storage for staged messages
		this.messageStage = new Hashtable();
		
		//register as Listener to incoming CSV streams
		this.csvChannel = csvChannel;
		// From this point receiveCSV can be called by the channel.
		this.csvChannel.addCSVMessageListener(this);
		
		//initalise validator
		BindingValidator.getInstance().setMode(BindingValidator.INCOMING | BindingValidator.OUTGOING);

		try {
			//read configuration from binding.xml and create converters
			Class clazz = getClass();
			ClassLoader cl = clazz.getClassLoader();
			InputStream configurationStream = cl.getResourceAsStream(
				"com/belnenia/mtss/terminal/comm/msg/binding.xml");
			BindingNode config = BindingConfig.getInstance().readConfig(configurationStream);
			bean2csv = new BeanToCSVConverter(config);
			csv2bean = new CSVToBeanConverter(config);			
		} catch(Exception e) {
			// Configuration failures surface as the unchecked TerminalRuntimeException.
			throw new TerminalRuntimeException("unable to initialize the MessageProcessor: ",e);
		}

		//store the given fepConnectionAttributes
		this.fepConnectionAttributes = fepConnectionAttributes;
	}

	/**
	 * receiveCSV is called, if a CSV stream is received.
	 * It is converted to a MTSSMessage and forwarded to all MTSSMessageListeners
	 * @param csv the wire level CSV text stream 
	 * @see com.belnenia.mtss.terminal.comm.CSVMessageListener#receiveCSV(java.lang.String)
	 */
	public void receiveCSV(String csv) {
		try {
			//create bean
			CSVBean value = csv2bean.buildObject(csv);
			// Beans that are not MTSSMessages are dropped without notice.
			if(value.getBean() instanceof MTSSMessage){
				MTSSMessage msg = (MTSSMessage) value.getBean();
				Collection stageCol;
				//staged under the table's lock, which unstageMessages takes to end the staging
				synchronized(messageStage){
					stageCol = (Collection) messageStage.get(msg.getMessageId());
					if(stageCol != null){
						stageCol.add(msg);
					}
				}
				//collection missing means no staging to be done for current messageId ... fire the message
				if(stageCol == null){
					fireMTSSMessage(msg);
				}
			}
		} catch(Exception e) {
			//the error is only logged, receiving goes on
			logger.info("MessageProcessor: error when receiving CSV: ",e);
		}
	}

	/**
	 * Notifies the listeners (the mediator(s)), that a message was received.
	 * @param msg the received msg
	 */
	private void fireMTSSMessage(MTSSMessage msg){
		//notify listeners
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			MTSSMessageListener l = (MTSSMessageListener) it.next();
			l.receiveMTSSMessage(msg);
		}
	}
	
	/**
	 * Notifies the listeners (the mediator(s)), that a message was sent.
	 * @param msg the msg that was sent
	 */
	private void notifySentMessage(MTSSMessage msg){
		//notify listeners
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			MTSSMessageListener l = (MTSSMessageListener) it.next();
			l.sentMTSSMessage(msg);
		}
	}
	
	/**
	 * registers a MTSSMessageListener to receive messages from the MessageProcessor
	 * @param l the MTSSMessageListener to add
	 */
	public void addMTSSMessageListener(MTSSMessageListener l) {
		// A listener is registered at most once.
		if(!listeners.contains(l))
			listeners.add(l);
	}

	/**
	 * deregisters a MTSSMessageListener from the listening process.
	 * The MessageProcessor does no longer send messages to this listener
	 * @param l the MTSSMessageListener to remove
	 */
	public void removeMTSSMessageListener(MTSSMessageListener l) {
		listeners.remove(l);
	}

	/**
	 * convert MTSSMessage to the CSV stream and sends it through the CSV channel
	 * @param msg the message to be converted.
	 */
	public void sendMessage(MTSSMessage msg) throws MessageConversionException {
		// Any exception, including one thrown by a listener after sendCSV returned, is reported as
		// a conversion failure even though the CSV may already be queued.
		try {
			//apply configured values to the outgoing message
			fepConnectionAttributes.fillMTSSMessageValues(msg);
			
			//create the CSV stream
			String csv = bean2csv.buildCSV(msg);
			
			//send the CSV stream
			csvChannel.sendCSV(csv);
			
			//Notify listeners about the message sending.
			notifySentMessage(msg);
		} catch(Exception e) {
			throw new MessageConversionException("unable to convert MTSS Message to csv",e);
		}
	}
	/**
	 * stages the messages. Future messages of this id will be kept, until unstageMessages
	 * is invoked for the id.
	 * @param msgIds the ids of the messages to stage
	 */
	public void stageMessages(String[] msgIds) {
		// A null array is ignored. An id that is already staged keeps the messages collected so
		// far.
		if(msgIds != null){
			for(int i=0; i<msgIds.length; i++){
				//create collection for staging the messages only if not already existing
				if(!messageStage.containsKey(msgIds[i]))
					messageStage.put(msgIds[i], new Vector());
			}
		}
	}
	
	/**
	 * unstages the messages. The messages kept since stageMessages was called
	 * are delivered to the listeners and the ids are no longer staged.
	 * @param msgIds the ids of the messages to unstage
	 */
	public void unstageMessages(String[] msgIds) {
		// A null array or an id that was never staged does nothing.
		if(msgIds != null){
			for(int i=0; i<msgIds.length; i++){
				//stop staging of msgIds[i] first (the table's own lock): a message received from now on is fired at once
				Collection msgCol = (Collection)messageStage.remove(msgIds[i]);
				//check if staging collection exists
				if(msgCol != null){
					//deliver each message to the listeners
					Iterator it = msgCol.iterator();
					// Kept messages are delivered in the order they arrived.
					while(it.hasNext()){
						MTSSMessage m = (MTSSMessage) it.next();
						fireMTSSMessage(m);
					}	
				}
			}
		}
	}
}
