// Stand-in for the vivo ad SDK (no registry serves it): a native ad request; no ad service reads it here.
package com.vivo.mobilead.nativead;

public class NativeAdParams {
	public static class Builder {
		public Builder(String posId) {
		}

		public NativeAdParams build() {
			return new NativeAdParams();
		}
	}
}
