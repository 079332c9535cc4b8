// Stand-in for the Lansatix bot-detection SDK's DracoApp (com.lansatix.sdk.DracoApp), which the registry does
// not serve (the tree holds only an excluded part of it, without its measurement core).
// Only the members the app calls. It detects nothing, sends nothing and gives no verdict.
package com.lansatix.sdk;

public final class DracoApp {
    public static final DracoApp sharedInstance = new DracoApp();

    private DracoApp() {}

    public void measurePageView(String pageURL) {
    }
}
