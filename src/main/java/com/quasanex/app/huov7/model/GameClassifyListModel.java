package com.quasanex.app.huov7.model;

/**
 * Holder of game categories.
 */
public class GameClassifyListModel {

    /**
     * One game category.
     */
    public static class GameClassify {
        private String name;

        public String getName() {
            return name;
        }
    }
}
