// Stand-in for the JalvoLia face-scan SDK (com.jalvolia.sdk), which no registry serves. Only the
// members the app calls. There is no scanner here: the SDK never initializes, so no face scan
// (and no liveness check) can pass.
package com.jalvolia.sdk;

public final class JalvoLiaCancelButtonCustomization {
    public enum ButtonLocation { TOP_LEFT, TOP_RIGHT, DISABLED, CUSTOM }

    public int customImage;
    private ButtonLocation location = ButtonLocation.TOP_LEFT;

    public void setLocation(ButtonLocation location) { this.location = location; }

    public ButtonLocation getLocation() { return location; }
}
