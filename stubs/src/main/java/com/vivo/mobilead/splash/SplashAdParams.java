// Stand-in for the vivo ad SDK (no registry serves it): a splash ad request; no ad service reads it here.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {
	public static class Builder {
		public Builder(String posId) {
		}

		public void setFetchTimeout(int ms) {
		}

		public void setAppTitle(String title) {
		}

		public void setAppDesc(String desc) {
		}

		public void setSplashOrientation(int orientation) {
		}

		public void setBackUrlInfo(BackUrlInfo info) {
		}

		public SplashAdParams build() {
			return new SplashAdParams();
		}
	}
}
