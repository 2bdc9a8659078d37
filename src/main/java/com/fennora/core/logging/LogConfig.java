package com.fennora.core.logging;

public interface LogConfig {
	/**
	 * Meaning of the returned level is set by implementations.
	 */
	int getLoggingLevel();
}
