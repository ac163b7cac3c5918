// Stand-in for UC's Gism attribution SDK (not served): the init settings.
package com.gism.sdk;

import android.app.Application;

/**
 * Builder setters write into a single config that build returns unchecked; a repeated setter
 * overwrites.
 */
public class GismConfig {
    final Application application;
    String appId;
    String appName;
    String appChannel;

    private GismConfig(Application application) {
        this.application = application;
    }

    public static Builder newBuilder(Application application) {
        return new Builder(new GismConfig(application));
    }

    public static class Builder {
        private final GismConfig config;

        Builder(GismConfig config) {
            this.config = config;
        }

        public Builder appID(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public GismConfig build() {
            return config;
        }
    }
}
