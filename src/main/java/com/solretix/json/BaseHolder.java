package com.solretix.json;

/**
 * Declares no fields or methods of its own.
 */
public class BaseHolder {
}
