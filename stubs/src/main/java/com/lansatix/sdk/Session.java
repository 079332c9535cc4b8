// Stand-in for a piece of the Lansatix bot-detection SDK (com.lansatix.sdk), which no registry serves;
// the tree holds the SDK's Draco, DracoApp, DracoAds and DracoMkt without their measurement core.
// A measuring session: its id and the addresses its measures go to.
package com.lansatix.sdk;

interface Session {

    final class Info {
        private final String sessionId;
        private final String endpoint;
        private final String baseUrl;

        Info(String sessionId, String endpoint, String baseUrl) {
            this.sessionId = sessionId;
            this.endpoint = endpoint;
            this.baseUrl = baseUrl;
        }

        String getSessionId() {
            return sessionId;
        }

        String getEndpoint() {
            return endpoint;
        }

        String getBaseUrl() {
            return baseUrl;
        }
    }

    interface Callback {
        void onSessionReady(Info info);
    }
}
