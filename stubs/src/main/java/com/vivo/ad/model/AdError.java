// Stand-in for the vivo ad SDK (no registry serves it): the reason that no ad came.
package com.vivo.ad.model;

public class AdError {
	private final String msg;

	public AdError(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "AdError: " + msg;
	}
}
