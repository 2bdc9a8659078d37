package com.fennora.core.logging;

/**
 * Interface implementation for printers that will be used
 * to print log messages.	Most implementations will either extend
 * {@link PrinterBase} or use {@link LogcatPrinter} which
 * is a sub-class of {@link PrinterBase}.
 */
public interface Printer
{
	/**
	 * Handles printing the message depending on the priority.
	 * Return value is similar to {@link android.util.Log}
	 * 
	 * @param priority {@link android.util.Log} levels.
	 * @param message  The formatted message to be printed out by this {@link Printer}
	 * @return  Similar to {@link android.util.Log}'s return value.
	 */
	int println(int priority, String message);
	
	
	/**
	 * Handles printing an exception along with an optional formatted message
	 * 
	 * @param t the exception whose stack trace is printed
	 * @param message the message or format string, may be empty
	 * @param args the format arguments for the message
	 */
	void printException(Throwable t, Object message, Object... args);
}
