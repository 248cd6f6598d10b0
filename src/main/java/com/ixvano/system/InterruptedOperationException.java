package com.ixvano.system;

/**
 * The InterruptedOperationException class indicates that processing is interrupted before completion.
 * 
 */
public class InterruptedOperationException extends Exception {}
