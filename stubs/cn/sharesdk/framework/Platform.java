// Stand-in for ShareSDK's Platform: only keeps the SSO flag.
package cn.sharesdk.framework;

public class Platform {
    private final String name;
    private boolean sso;

    Platform(String name) {
        this.name = name;
    }

    public void SSOSetting(boolean disable) {
        this.sso = disable;
    }
}
