package com.fennora.core.logging;

import android.util.Log;

/**
 * A basic implementation of Printer that prints to
 * logcat
 */
public class LogcatPrinter extends PrinterBase
{
	protected String getScope()
	{
		// Index 6 relies on a fixed call depth from the logging call site; adding or removing a
		// wrapper frame changes which file name is used as the tag.
		return Thread.currentThread().getStackTrace()[6].getFileName();
	}
	
	@Override
	public int println(int priority, String message) 
	{
		// Disabled printers write nothing and report 0 characters.
		return (enabled) ? 
			Log.println(priority, getScope(), processMessage(message)) : 0;
	}
	
	protected static String processMessage(String message)
	{
		return message;
	}
}
