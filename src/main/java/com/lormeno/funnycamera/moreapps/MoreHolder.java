package com.lormeno.funnycamera.moreapps;

/**
 * One app of the more-apps grid: its name, its store link and its logo's address.
 */
public class MoreHolder {
    private final String title;
    private final String url;
    private final String logo_img;

    /**
     * The values are kept as given; none is checked for null or form.
     */
    public MoreHolder(String title, String url, String logo_img) {
        this.title = title;
        this.url = url;
        this.logo_img = logo_img;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getLogo_img() {
        return this.logo_img;
    }
}
