/*
 * Plain data holder for client and server versions, a policy text and an online flag.
 */
package com.welvera.android.domovea.tablet.services.settings;

public class AboutInfos
{
    public String clientVersion;
    public String serverVersion;
    public String domoveaPolicy;
    public boolean online;
}
