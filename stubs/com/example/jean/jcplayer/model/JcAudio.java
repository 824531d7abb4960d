// Stand-in for the player library's JcAudio (the library is not served here): a song by title and asset path.
package com.example.jean.jcplayer.model;

public class JcAudio {
    private final String title;
    private final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    /** A song stored in the app's assets under path. */
    public static JcAudio createFromAssets(String title, String path) {
        return new JcAudio(title, path);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
