// Stand-in for the adjoe Playtime SDK: the user-acquisition and placement parameters sent with events.
package io.adjoe.sdk;

public final class PlaytimeParams {
    private final String uaNetwork;
    private final String uaChannel;
    private final String uaSubPublisherCleartext;
    private final String uaSubPublisherEncrypted;
    private final String placement;

    private PlaytimeParams(Builder builder) {
        uaNetwork = builder.uaNetwork;
        uaChannel = builder.uaChannel;
        uaSubPublisherCleartext = builder.uaSubPublisherCleartext;
        uaSubPublisherEncrypted = builder.uaSubPublisherEncrypted;
        placement = builder.placement;
    }

    @Override
    public String toString() {
        return "network=" + uaNetwork + " channel=" + uaChannel + " subPublisher=" + uaSubPublisherCleartext
                + "/" + uaSubPublisherEncrypted + " placement=" + placement;
    }

    public static final class Builder {
        private String uaNetwork;
        private String uaChannel;
        private String uaSubPublisherCleartext;
        private String uaSubPublisherEncrypted;
        private String placement;

        public Builder setUaNetwork(String uaNetwork) {
            this.uaNetwork = uaNetwork;
            return this;
        }

        public Builder setUaChannel(String uaChannel) {
            this.uaChannel = uaChannel;
            return this;
        }

        public Builder setUaSubPublisherCleartext(String uaSubPublisherCleartext) {
            this.uaSubPublisherCleartext = uaSubPublisherCleartext;
            return this;
        }

        public Builder setUaSubPublisherEncrypted(String uaSubPublisherEncrypted) {
            this.uaSubPublisherEncrypted = uaSubPublisherEncrypted;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public PlaytimeParams build() {
            return new PlaytimeParams(this);
        }
    }
}
