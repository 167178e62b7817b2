package com.quasanex.app.huov7.model;

/**
 * Whole reply of share/detail and share/notify.
 */
public class ShareResultBean {

    private DateBean data;

    public DateBean getData() {
        return data;
    }

    /**
     * What to share: link, text and title.
     */
    public static class DateBean {

        private String url;
        private String sharetext;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getSharetext() {
            return sharetext;
        }

        public String getTitle() {
            return title;
        }
    }
}
