package com.fennora.core.logging;

import android.util.Log;

import com.fennora.core.util.Strings;

/**
 * Implements what all Printers are trying to achieve.
 * Controls if printer is enabled or not, as well as
 * handles how to print a formatted message as well as
 * an exception stack trace.
 */
public abstract class PrinterBase implements Printer
{ 
	protected boolean enabled = true;
	
	@Override
	public void printException(Throwable t, Object message, Object... args)
	{
		// Skips building the stack trace string when disabled.
		if (!enabled) return;

		String msg = Strings.toString(message);
		String stackTrace = Log.getStackTraceString(t);
		
		// Format is applied only when args are given, so a message with a stray '%' and no args
		// prints literally; an empty message prints just the stack trace.
		println(Log.ERROR, 
			(Strings.notEmpty(msg)) 
				? 
				(((args != null && args.length > 0) ? 
					String.format(msg, args) : msg) + '\n' + stackTrace) 
				: stackTrace);
	}
	
	@Override
	public int println(int priority, String message)
	{
		return 0;
	}

}
