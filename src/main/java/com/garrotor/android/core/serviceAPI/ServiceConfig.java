package com.garrotor.android.core.serviceAPI;

/**
 * The publisher's settings for this app. Empty labels keep the texts of the layouts.
 */
public class ServiceConfig {
    public static String googleId = "com.ten.superstreemag";
    public static String emailLabel = "";
    public static String passwordLabel = "";
    public static String digitalSubscriberLabel = "";
    /**
     * "hidden" hides the forgot-password link, "In-app" opens the in-app forgot-password dialog and
     * any other value is opened as a URL.
     */
    public static String forgotPasswordUrl = "In-app";
    public static boolean emailCustomerServiceTab = true;
    public static String defaultContactEmail = "support@example.com";
    /**
     * Tests switch this shared static on and reset it afterwards.
     */
    public static boolean thirdPartyIntegration = false;

    public static boolean isThirdPartyIntegrationEnabled() {
        return thirdPartyIntegration;
    }
}
