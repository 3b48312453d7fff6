/*
 * Routes messages to one console logger named "Debug", configured once when the class loads. The
 * static block attaches a console handler whose formatter prints just the message, or the message
 * plus the stack trace between banner lines. It turns logging off when the system property
 * console.log is "off". Every info overload logs at INFO level, and the Object forms log the text
 * "null" for a null message.
 */
package com.belnenia.mtss.terminal.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class TerminalLog 
{
   private static Logger debug;
   
   static
   {
      // configure the logger
      LogManager.getLogManager().reset();
      debug = Logger.getLogger("Debug");
      LogManager.getLogManager().addLogger(debug);
      ConsoleHandler handler = new ConsoleHandler();
      debug.addHandler(handler);
      
      // the custom formatter
      handler.setFormatter(new SimpleFormatter()
      {
         public String format(LogRecord record)
         {
            Throwable t = record.getThrown();
            if(t == null)
            {
               return record.getMessage() + "\n"; 
            }
            
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);

            StringBuffer b = new StringBuffer();
            b.append(record.getMessage());
            b.append("\n=== thrown ===\n");
            b.append(sw.toString());
            b.append("\n==============\n");
            
            return b.toString();
         }
      });
      
      // Only the exact value "off" disables output; any other value, or no property, leaves
      // logging on.
      String off = System.getProperty("console.log");
      if("off".equals(off))
      {
         // disable logging
         debug.setLevel(Level.OFF);
      }
   }
   
   public static void info(
      String msg)
   {
      debug.log(Level.INFO, msg);
   }
   
   public static void info(
      String msg, Throwable thrown)
   {
      debug.log(Level.INFO, msg, thrown);
   }

   public static void info(Object msg)
   {
      if(msg != null)
      {
         info(msg.toString());
      }
      else
      {
         info("null");
      }
   }            
   
   public static void info(Object msg, Throwable thrown)
   {
      if(msg != null)
      {
         info(msg.toString(), thrown);
      }
      else
      {
         info("null", thrown);
      }
   }            
}
