/*
 * Holds the app's shared constants: a build toggle, intent extra keys, and the fixed list of
 * gallery image addresses. MainActivity attaches that list to the grid and pager intents under the
 * IMAGES key. Every member is static and final, so none of these values is created or changed at
 * run time.
 */
package com.tech.sb;

public final class Constants {

    /**
     * The private constructor keeps this holder class from being instantiated, so its members are
     * reached only through the class name.
     */
    private Constants() {
    }

    public static class Config {

        /**
         * Being static final, any test of this flag is fixed at compile time; it is false here.
         */
        public static final boolean DEVELOPER_MODE = false;

    }

    /**
     * Keys for intent extras; the sender and the receiving screen must use the same string to find
     * a value.
     */
    public static class Extra {
        /**
         * MainActivity puts the IMAGES array under this key when it starts the grid and pager
         * screens.
         */
        public static final String IMAGES = "com.example.appsb.IMAGES";
        /**
         * A second extra key that shares the IMAGES key's prefix.
         */
        public static final String IMAGE_POSITION = "com.example.appsb.IMAGE_POSITION";
    }

    /**
     * Forty-five addresses that follow one pattern, numbered 01 to 45 with two zero-padded digits.
     * The gallery screens receive them in array order, so position 0 is picture 01 and position 44
     * is picture 45.
     */
    public static final String[] IMAGES = {
            "http://www.club-site.example/app/foto/01.jpg",
            "http://www.club-site.example/app/foto/02.jpg",
            "http://www.club-site.example/app/foto/03.jpg",
            "http://www.club-site.example/app/foto/04.jpg",
            "http://www.club-site.example/app/foto/05.jpg",
            "http://www.club-site.example/app/foto/06.jpg",
            "http://www.club-site.example/app/foto/07.jpg",
            "http://www.club-site.example/app/foto/08.jpg",
            "http://www.club-site.example/app/foto/09.jpg",
            "http://www.club-site.example/app/foto/10.jpg",
            "http://www.club-site.example/app/foto/11.jpg",
            "http://www.club-site.example/app/foto/12.jpg",
            "http://www.club-site.example/app/foto/13.jpg",
            "http://www.club-site.example/app/foto/14.jpg",
            "http://www.club-site.example/app/foto/15.jpg",
            "http://www.club-site.example/app/foto/16.jpg",
            "http://www.club-site.example/app/foto/17.jpg",
            "http://www.club-site.example/app/foto/18.jpg",
            "http://www.club-site.example/app/foto/19.jpg",
            "http://www.club-site.example/app/foto/20.jpg",
            "http://www.club-site.example/app/foto/21.jpg",
            "http://www.club-site.example/app/foto/22.jpg",
            "http://www.club-site.example/app/foto/23.jpg",
            "http://www.club-site.example/app/foto/24.jpg",
            "http://www.club-site.example/app/foto/25.jpg",
            "http://www.club-site.example/app/foto/26.jpg",
            "http://www.club-site.example/app/foto/27.jpg",
            "http://www.club-site.example/app/foto/28.jpg",
            "http://www.club-site.example/app/foto/29.jpg",
            "http://www.club-site.example/app/foto/30.jpg",
            "http://www.club-site.example/app/foto/31.jpg",
            "http://www.club-site.example/app/foto/32.jpg",
            "http://www.club-site.example/app/foto/33.jpg",
            "http://www.club-site.example/app/foto/34.jpg",
            "http://www.club-site.example/app/foto/35.jpg",
            "http://www.club-site.example/app/foto/36.jpg",
            "http://www.club-site.example/app/foto/37.jpg",
            "http://www.club-site.example/app/foto/38.jpg",
            "http://www.club-site.example/app/foto/39.jpg",
            "http://www.club-site.example/app/foto/40.jpg",
            "http://www.club-site.example/app/foto/41.jpg",
            "http://www.club-site.example/app/foto/42.jpg",
            "http://www.club-site.example/app/foto/43.jpg",
            "http://www.club-site.example/app/foto/44.jpg",
            "http://www.club-site.example/app/foto/45.jpg"
    };
}
