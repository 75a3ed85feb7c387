/*
 * Checked exception with a fixed message for a network that was not found.
 */
package com.rentelix.partners.exception;

public class SOPNetworkNotFoundException  extends Exception {
	
	public SOPNetworkNotFoundException() {
		super("Network not found");
	}
	
}
