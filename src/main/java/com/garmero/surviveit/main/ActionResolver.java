/*
 * Platform callbacks through which shared game code drives banner and interstitial advertising.
 */
package com.garmero.surviveit.main;

public interface ActionResolver {
    public void showAds(boolean show);
    
    public void showOrLoadInterstital();
    
    public void initializeInterstitalAds();

}
